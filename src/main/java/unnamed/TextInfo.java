/*
 * Plain holder of an image URL, a name, a description and a count.
 */
package unnamed;

public class TextInfo {
    public String imageUrl;
    public String name;
    public String description;
    public int count;
}
