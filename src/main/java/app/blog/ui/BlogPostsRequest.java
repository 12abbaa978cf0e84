/*
 * Volley POST request for one page of blog posts, optionally filtered by category. The response
 * and error handling come from the listeners passed to the constructor.
 */
package app.blog.ui;

import java.util.HashMap;
import java.util.Map;

class BlogPostsRequest extends com.android.volley.toolbox.StringRequest
{
    final BlogFragment fragment;
    final int page;
    final String catId;

    BlogPostsRequest(
            BlogFragment fragment,
            int method,
            String url,
            com.android.volley.Response.Listener<String> listener,
            com.android.volley.Response.ErrorListener errorListener,
            final int page,
            final String category)
    {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
        this.page = page;
        this.catId = category;
    }
    /**
     * Volley reads these as the form body of the POST. For example, page 2 with category "5" sends
     * action=getBlogPosts, page=2 and catId=5; with a null category, catId is left out.
     */
    @Override
    protected Map<String, String> getParams()
    {
        Map<String, String> map = new HashMap();
        map.put("action","getBlogPosts");
        map.put("page","" + page);
        if(catId != null) {
            map.put("catId",catId);
        }
        return map;
    }
}
