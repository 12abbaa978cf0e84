/*
 * Shows the category tree from the categories JSON cached in AppSettings, without any network
 * call. onActivityCreated calls loadCategories, which parses the cached string and installs a
 * CategoryTreeAdapter at the top level. goBack lets the host step back up the tree, and it reloads
 * the top level when the adapter cannot go back any further.
 */
package app.blog.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.main.CategoryTreeAdapter;
import app.model.CategoryInfo;

import com.sytelor.app.charsoogh.utils.AppSettings;

import ir.turboo.app.android.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class CategoryFragment extends Fragment
{
    RecyclerView recyclerView;
    NestedScrollView scrollView;
    /**
     * Top-level categories from the last parse. goBack compares this array's length with the
     * adapter's item count to detect the top level.
     */
    JSONArray categories;

    public CategoryFragment()
    {
    }

    /**
     * Each call installs a fresh adapter at the top level of the tree. Every entry must have
     * "title", "id", "image", a "children" array and "count". A single missing field, or an
     * unparsable string, aborts the whole load and leaves whatever adapter was already set.
     */
    public void loadCategories()
    {
        AppSettings appsettings = new AppSettings(getActivity());

        String response = appsettings.getCategoriesJson();
        List items = new ArrayList();

        try {
            JSONObject object = new JSONObject(response);
            categories = object.getJSONArray("categories");

            for(int i = 0; i < categories.length(); i++){
                JSONObject category = categories.getJSONObject(i);
                items.add(new CategoryInfo(category.get("title").toString(), category.get("id").toString(), category.get("image").toString(), category.getJSONArray("children"), category.get("count").toString()));
            }

            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            CategoryTreeAdapter categoryTreeAdapter = new CategoryTreeAdapter(getActivity(), items);
            categoryTreeAdapter.setScrollView(scrollView);
            recyclerView.setAdapter(categoryTreeAdapter);
        }
        catch (Exception e){

        }
    }

    /**
     * With no tree shown (the stored categories could not be read), this returns false. The top
     * level is detected by item count: when the adapter holds as many items as there are
     * categories, this returns false. Otherwise it tries goBack(), reloads the top level if that
     * returns false, and returns true.
     */
    public boolean goBack() {
        if (recyclerView.getAdapter() == null || ((CategoryTreeAdapter) recyclerView.getAdapter()).items.size() == categories.length())
        {
            return false;
        } else {
            // After loadCategories installs a new adapter, its item count equals
            // categories.length(). For example, with 5 top-level categories the adapter holds 5
            // items, so the next goBack call returns false.
            if(recyclerView.getAdapter() != null && ! ((CategoryTreeAdapter) recyclerView.getAdapter()).goBack())
            {
                loadCategories();
            }
         return true;
        }
    }

    /**
     * Loading waits until here because onCreateView has bound recyclerView by this point.
     */
    public void onActivityCreated(Bundle bundle)
    {
        super.onActivityCreated(bundle);
        loadCategories();
    }

    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
    }

    /**
     * As in BlogFragment, the locale and layout direction are set before inflating: English when
     * DEFULT_LANG is "en", Persian ("fa") otherwise.
     */
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        if (getResources().getString(R.string.DEFULT_LANG).equalsIgnoreCase("en"))
        {
            Configuration configuration = getResources().getConfiguration();
            configuration.setLayoutDirection(Locale.ENGLISH);
            configuration.setLocale(Locale.ENGLISH);
            getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        } else
        {
            Configuration configuration1 = getResources().getConfiguration();
            configuration1.setLayoutDirection(new Locale("fa"));
            configuration1.setLocale(new Locale("fa"));
            getResources().updateConfiguration(configuration1, getResources().getDisplayMetrics());
        }
        View view = layoutinflater.inflate(R.layout.fragment_category, viewgroup, false);
        recyclerView = (RecyclerView)view.findViewById(R.id.recycler_category);
        scrollView = (NestedScrollView)view.findViewById(R.id.nested);
        return view;
    }

}
