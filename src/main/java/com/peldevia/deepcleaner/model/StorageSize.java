package com.peldevia.deepcleaner.model;

/**
 * Two byte counts with no check that availableBytes stays within totalBytes.
 */
public class StorageSize {
    public long availableBytes;
    public long totalBytes;
}
