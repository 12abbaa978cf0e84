/*
 * Handles a tap in the category tree. A category with no children is a leaf and starts an activity
 * for it. One with children replaces the adapter's items with those children and pushes the tapped
 * category onto the adapter's history so goBack can return.
 */
package app.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.model.CategoryInfo;

import com.sytelor.app.charsoogh.activity.ActivityCatArchive;
import com.sytelor.app.charsoogh.activity.ActivityNewAdvertise;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class CategoryItemClickListener implements View.OnClickListener {
    final CategoryTreeAdapter tree;
    final CategoryInfo category;

    CategoryItemClickListener(CategoryTreeAdapter tree, CategoryInfo category) {
        this.tree = tree;
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        // A null children array and an empty one both make the category a leaf.
        if (category.children == null
                || category.children.length() <= 0) {
            // In "new" mode, matched case-insensitively, the leaf opens the new-ad screen and
            // finishes the current screen, so the context must be an Activity; otherwise the
            // archive screen opens on top and the current one stays.
            if (tree.mode != null
                    && tree.mode.equalsIgnoreCase("new")) {
                Intent intent = new Intent(tree.context, ActivityNewAdvertise.class);
                intent.putExtra("catId", category.id);
                intent.putExtra("title", category.title);
                tree.context.startActivity(intent);
                ((Activity) tree.context).finish();
            } else {
                Intent intent = new Intent(tree.context, ActivityCatArchive.class);
                intent.putExtra("catId", category.id);
                intent.putExtra("title", category.title);
                tree.context.startActivity(intent);
            }
            return;
        }
        List<CategoryInfo> children = new ArrayList<>();
        // A child missing title, id, image, children or count is logged and skipped, so the new
        // level can be shorter than the JSON array.
        for (int i = 0; i < category.children.length(); i++) {
            try {
                JSONObject temp = category.children.getJSONObject(i);
                children.add(new CategoryInfo(temp.get("title").toString(), temp.get("id").toString(), temp.get("image").toString(), temp.getJSONArray("children"), temp.get("count").toString()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Pushed only after the children are built; goBack pops this entry to move up one level.
        tree.history.add(category);
        tree.items = children;
        tree.notifyDataSetChanged();
        // The scroll position is reset to the top only when setScrollView has been called.
        if (tree.scrollView != null) {
            tree.scrollView.setScrollX(0);
            tree.scrollView.setScrollY(0);
        }
    }
}
