/*
 * Opens SearchActivity with the search box's current text as the "term" extra and "force" set to
 * the string "true".
 */
package app.blog.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.sytelor.app.charsoogh.activity.SearchActivity;

class HomeSearchClickListener
        implements View.OnClickListener {

    final EditText searchText;
    final HomeFragment home;

    HomeSearchClickListener(HomeFragment home, EditText searchText) {
        this.home = home;
        this.searchText = searchText;
    }

    @Override
    public void onClick( View view) {
        Intent i = new Intent(this.home.getContext(), SearchActivity.class);
        // The text is read at click time, so an empty box sends an empty term.
        i.putExtra("term", this.searchText.getText().toString());
        i.putExtra("force", "true");
        this.home.startActivity(i);
    }
}
