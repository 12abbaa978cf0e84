/*
 * Handles a tap on a category row by passing that category's id and title to the hosting
 * ActivityBlog when the adapter's context is one, or otherwise to the adapter's BlogFragment
 * listener.
 */
package app.ui.main;

import android.view.View;

import com.sytelor.app.charsoogh.activity.ActivityBlog;

class CategoryClickListener implements View.OnClickListener {
    final CategoryAdapter adapter;
    final int position;

    CategoryClickListener(CategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.context instanceof ActivityBlog)
            ((ActivityBlog) adapter.context).openCategory(adapter.categories.get(position).id, adapter.categories.get(position).title);
        else
            adapter.listener.setCategory(adapter.categories.get(position).id, adapter.categories.get(position).title);
    }
}
