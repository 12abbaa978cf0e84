/*
 * Opens ActivityBlog, with no extras, from the profile fragment when the bound view is clicked.
 */
package app.blog.ui;

import android.content.Intent;
import android.view.View;

import com.sytelor.app.charsoogh.activity.ActivityBlog;

class OpenBlogListener implements View.OnClickListener {
    final ProfileFragment fragment;
    OpenBlogListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), ActivityBlog.class);
        fragment.startActivity(intent);

    }
}
