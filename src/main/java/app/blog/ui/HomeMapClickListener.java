package app.blog.ui;

import android.content.Intent;
import android.view.View;

import com.sytelor.app.charsoogh.activity.ActivityFullWidthMap;

/**
 * Opens the map of the city's ads from the home tab.
 */
class HomeMapClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    HomeMapClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.startActivity(new Intent(fragment.getActivity(), ActivityFullWidthMap.class));
    }
}
