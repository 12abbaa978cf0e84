/*
 * Turns the comments reply, a JSON array, into Comment objects and shows them in the activity's
 * recycler. The header is set to a no-comments or latest-comments message. Any failure while
 * parsing goes to CommentsErrorListener as a ParseError, so the screen offers the same retry as a
 * failed request.
 */
package com.sytelor.app.charsoogh.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import core.listing.app.ui.adapter.CommentsAdapter;
import core.listing.app.ui.model.Comment;

import ir.turboo.app.android.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class CommentsResponseListener implements com.android.volley.Response.Listener<String> {
    final CommentsActivity activity;

    CommentsResponseListener(CommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.hideLoading();
        try {
            JSONArray jArray = new JSONArray(response);
            List<Comment> list = new ArrayList<>();
            for (int i = 0; i < jArray.length(); i++) {
                JSONObject obj = jArray.getJSONObject(i);
                String id = obj.get("id").toString();
                // Username is optional: when it is absent or unreadable, it stays an empty string
                // instead of failing the whole reply.
                String userName = "";
                try {
                    userName = obj.get("username").toString();
                } catch (Exception e) {
                }
                // The date field is kept in a variable named email and passed as Comment's third
                // argument.
                String email = obj.get("date").toString();
                String body = obj.get("text").toString();
                String rating = null;
                // Rating is read only when rating is enabled and is null otherwise. If it is
                // enabled but missing, the reply fails as a whole.
                if (activity.ratingEnabled) {
                    rating = obj.get("rating").toString();
                }
                list.add(new Comment(id, userName, email, body, rating));
            }

            CommentsAdapter adapter = new CommentsAdapter(activity, list);
            // Clearing the adapter first detaches the old list before the layout manager is
            // replaced and the new adapter is set.
            activity.commentsRecycler.setAdapter(null);
            activity.commentsRecycler.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
            activity.commentsRecycler.setAdapter(adapter);
            // An empty array is still a success: the list is empty and the header says there are
            // no comments yet.
            if (list.size() == 0) {
                activity.headerText.setText(activity.getString(R.string.no_comments_yett));
            } else {
                activity.headerText.setText(activity.getString(R.string.latest_comments));
            }
            // The add-comment listener is attached only after a successful parse. An error offers
            // a retry, as a failed request does.
            activity.addCommentView.setOnClickListener(new CommentDialogClickListener(this));

        } catch (Exception e) {
            new CommentsErrorListener(activity).onErrorResponse(new com.android.volley.ParseError(e));
        }
    }
}
