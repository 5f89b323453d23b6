/*
 * Holds an article's source as Gson reads it: an id of any JSON type and a name, neither of which
 * has a getter.
 */
package app.news;

import com.google.gson.annotations.SerializedName;

public class Source {

    @SerializedName("id")
    private Object id;

    @SerializedName("name")
    private String name;

}
