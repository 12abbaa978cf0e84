/*
 * Pull-to-refresh handler for the home fragment; it resets the shared page counter, so the next
 * load-more asks for page 2.
 */
package app.blog.ui;

import com.baoyz.widget.PullRefreshLayout;

class HomeRefreshListener
        implements PullRefreshLayout.OnRefreshListener {

    final HomeFragment home;

    // Pull-to-refresh restarts from the first page
    @Override
    public void onRefresh() {
        this.home.page = 1;
        this.home.loadPosts(this.home.page);
    }

    HomeRefreshListener(HomeFragment home) {
        this.home = home;
    }
}
