/*
 * Holds a bindable list entry with a name, link, image URL, description and an active flag. The
 * name, link and image URL setters notify data-binding observers. setDescription and setActive
 * only store the value, so bound views don't refresh on those changes.
 */
package com.seltavik.ld.dict.archit.model;

public class ListItem extends androidx.databinding.BaseObservable {
    /**
     * These fields have package access, so other classes in this package can change them without
     * any notification.
     */
    String name, link, imageUrl, description;
    boolean active = false;

    public ListItem() {}

    /**
     * The Boolean argument is unboxed into a primitive, so passing null throws
     * NullPointerException; the same holds for the other constructor.
     */
    public ListItem(String name, String description, Boolean active) {
        this.name = name;
        this.description = description;
        this.active = active;
    }

    public ListItem(String imageUrl, String link, String description, Boolean active) {
        this.imageUrl = imageUrl;
        this.link = link;
        this.description = description;
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        // Notifies observers of the property id passed; it must match the id the bound layout
        // reads.
        notifyPropertyChanged(11);
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
        notifyPropertyChanged(34);
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        notifyPropertyChanged(27);
    }

    public String getDescription() {
        return description;
    }

    /**
     * Stores the value without notifying, unlike the name, link and image setters.
     */
    public void setDescription(String description) {
        this.description = description;
    }
}
