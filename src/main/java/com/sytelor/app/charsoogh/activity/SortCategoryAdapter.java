/*
 * Fills the sort screen's category spinner with rows from the platform's simple spinner layouts,
 * for both the closed spinner and its open list. The root view of each layout is cast to a
 * TextView.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The sort screen's category spinner: each row is {id, title} and shows its title.
 */
class SortCategoryAdapter extends ArrayAdapter<String[]> {

    SortCategoryAdapter(Context context, List<String[]> rows) {
        super(context, android.R.layout.simple_spinner_item, rows);
        // Without this call, the open list would reuse simple_spinner_item for its rows.
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // super fills the text from the row's toString, which for a String[] is only its identity
        // string, so the title at index 1 replaces it.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position)[1]);
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The open list needs the same replacement, or it would show the identity strings.
        TextView view = (TextView) super.getDropDownView(position, convertView, parent);
        view.setText(getItem(position)[1]);
        return view;
    }
}
