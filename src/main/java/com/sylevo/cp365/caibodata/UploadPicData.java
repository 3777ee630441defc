package com.sylevo.cp365.caibodata;

/**
 * Reply to an image upload: the url of the stored image.
 */
public class UploadPicData {

    private String url;

    public String getUrl() {
        return url;
    }
}
