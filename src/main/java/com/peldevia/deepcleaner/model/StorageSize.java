package com.peldevia.deepcleaner.model;

/**
 * Two byte counts with no check that usedBytes stays within totalBytes.
 */
public class StorageSize {
    public long usedBytes;
    public long totalBytes;
}
