package com.sylevo.caibo.entity;

/**
 * Reply to the start-picture request (LoadingService): its status and the picture's address.
 */
public class StartPicResult {

    public String status;
    public String picUrl;
}
