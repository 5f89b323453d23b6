/*
 * Holds the top-level JSON reply as Gson fills it: status, totalResults and the articles list,
 * each read from the key in its @SerializedName. getArticles returns null when the reply has no
 * articles key, and totalResults has no getter.
 */
package app.news;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewsResponse {

    @SerializedName("status")
    private String status;
    @SerializedName("totalResults")
    private Integer totalResults;
    @SerializedName("articles")
    private List<Article> articles = null;

    /**
     * @return The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @return The articles
     */
    public List<Article> getArticles() {
        return articles;
    }

}
