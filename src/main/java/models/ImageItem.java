package models;

import java.io.Serializable;

/**
 * One image of the photo grid; handed to the pager inside an intent, hence Serializable.
 */
public class ImageItem implements Serializable {
    public String path;
}
