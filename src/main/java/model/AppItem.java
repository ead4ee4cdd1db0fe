/*
 * Holder for one app entry's name, link and icon strings, which SplashLoader.parseApps fills from
 * JSON fields.
 */
package model;

public class AppItem {

    private String name, link, icon;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String value) {
        this.icon = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String value) {
        this.link = value;
    }
}
