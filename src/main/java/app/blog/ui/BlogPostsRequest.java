package app.blog.ui;

import java.util.HashMap;
import java.util.Map;

/**
 * Blog posts request for one page, optionally narrowed to a single category.
 */
class BlogPostsRequest extends c.c.c.a.m_2
{
    final BlogFragment fragment;
    final int page;
    final String catId;

    BlogPostsRequest(
            BlogFragment fragment,
            int method,
            String url,
            c.c.c.r.b_2<String> listener,
            c.c.c.r.a_2 errorListener,
            final int page,
            final String category)
    {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
        this.page = page;
        this.catId = category;
    }
    @Override
    protected Map<String, String> q()
    {
        // Sends the action, the page as text (page 2 sends "2"), and catId.
        Map<String, String> map = new HashMap();
        map.put("action","getBlogPosts");
        map.put("page","" + page);
        // A null category leaves catId out of the parameters entirely.
        if(catId != null) {
            map.put("catId",catId);
        }
        return map;
    }
}
