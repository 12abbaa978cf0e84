/*
 * Binds Comment objects to rows: the author, date and text are set as given, and the rating bar is
 * shown only when the rating string parses as a float.
 */
package core.listing.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import core.listing.app.ui.model.Comment;

import ir.turboo.app.android.R;

import java.util.List;

/**
 * The comments of a post: author, date, text, and the stars where the post is rated.
 */
public class CommentsAdapter extends RecyclerView.Adapter<CommentsAdapter.CommentViewHolder> {
    final Context context;
    /**
     * Held as given, not copied; rows read it by position at bind time.
     */
    final List<Comment> comments;

    public CommentsAdapter(Context context, List<Comment> comments) {
        this.context = context;
        this.comments = comments;
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommentViewHolder(LayoutInflater.from(context).inflate(R.layout.comment_row, parent, false));
    }

    @Override
    public void onBindViewHolder(CommentViewHolder holder, int position) {
        Comment comment = comments.get(position);
        holder.userName.setText(comment.userName);
        holder.date.setText(comment.date);
        holder.body.setText(comment.body);
        // The rating is null where the post is not rated; a value that is not a number hides it too.
        try {
            holder.rating.setRating(Float.parseFloat(comment.rating));
            // Visibility is set both ways on every bind, since a recycled row may still show or
            // hide the bar from the comment it held before.
            holder.rating.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            holder.rating.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    public class CommentViewHolder extends RecyclerView.ViewHolder {
        public TextView userName;
        public TextView date;
        public TextView body;
        public RatingBar rating;

        public CommentViewHolder(View itemView) {
            super(itemView);
            userName = itemView.findViewById(R.id.comment_user_tv);
            date = itemView.findViewById(R.id.comment_date_tv);
            body = itemView.findViewById(R.id.comment_text_tv);
            rating = itemView.findViewById(R.id.comment_rating);
        }
    }
}
