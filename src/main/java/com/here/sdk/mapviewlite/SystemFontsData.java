package com.here.sdk.mapviewlite;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Class representing font data in the SDK format, loaded from system font xml file.
 */
final class SystemFontsData {
    /**
     * Plain file names from the XML are resolved against this directory.
     */
    final static private String SYSTEM_FONT_PATH = "/system/fonts/";

    /**
     * Map of font file paths indexed with key composed of requested font family, weight and style.
     */
    private final Map<String, String> mFontDict = new HashMap<>();

    /**
     * Map of font lists indexed with requested font weight.
     * These fonts are used as default, when the requested fonts are not found.
     */
    private final Map<Integer, ArrayList<String>> mFallbackFontDict = new HashMap<>();

    static class Key {
        private String mFontName;
        private String mWeight;
        private String mStyle;

        Key(String fontName, String weight, String style) {
            mFontName = fontName;
            mWeight = weight;
            mStyle = style;
        }

        @Override
        public String toString() {
            // This string is the dictionary key, for example "sans-serif_400_normal".
            return mFontName + '_' + mWeight + '_' + mStyle;
        }
    }

    void addFontFileName(Key key, String fileName) {
        final String filePath = SYSTEM_FONT_PATH + fileName;
        mFontDict.put(key.toString(), filePath);
    }

    void addFontFilePath(Key key, String filePath) {
        mFontDict.put(key.toString(), filePath);
    }

    /**
     * Gets the path to system font file.
     * Font families are searched for in exact style to match the requested one.
     *
     * @param key Key of requested font.
     *
     * @return Path to system font file or an empty string if matching font file is not found.
     */
    String getFontFilePath(Key key) {
        // Files are registered under "normal", so "regular" is rewritten in place on the caller's
        // key. A null style throws NullPointerException.
        if (key.mStyle.equals("regular")) {
            key.mStyle = "normal";
        }

        final String mapKey = key.toString();
        final String path;

        if (mFontDict.containsKey(mapKey)) {
            path = mFontDict.get(mapKey);
        } else {
            path = "";
        }

        return path;
    }

    String getFontFilePathUnchecked(Key key) {
        final String mapKey = key.toString();
        // Returns null, not "", when the key is absent.
        return mFontDict.get(mapKey);
    }

    void addFallbackFontFileName(Integer weight, String name) {
        final String filePath = SYSTEM_FONT_PATH + name;

        // Fallback entries are kept only for files present on disk.
        if (!new File(filePath).exists()) {
            return;
        }

        if (!mFallbackFontDict.containsKey(weight)) {
            mFallbackFontDict.put(weight, new ArrayList<String>());
        }

        // Each weight keeps its paths in insertion order, which is what index selects.
        mFallbackFontDict.get(weight).add(filePath);
    }

    /**
     * Gets the path to system default font file.
     * If exact weight does not exist in system font list, this method will return the font
     * with the closest weight for the requested one.
     *
     * @param index Index of the font file among the fallback fonts of a weight.
     * @param weight Defined weight of requested font.
     *
     * @return Path to system font file or an empty string if system fonts do not exist.
     */
    String getFallbackFontFilePath(int index, int weight) {
        String path = "";
        Integer bestMatchWeight = Integer.MAX_VALUE;

        for (Map.Entry<Integer, ArrayList<String>> entry : mFallbackFontDict.entrySet()) {
            // Picks the nearest weight whose list has an entry at index. With weights 400 and 700,
            // a request for 500 at index 0 gives the 400 file. If that list holds only one file,
            // index 1 gives the 700 file instead. On equal distance, the first in HashMap
            // iteration order wins. An empty dictionary yields "".
            final Integer weightMatch = Math.abs(entry.getKey() - weight);

            if (weightMatch < bestMatchWeight) {
                final ArrayList<String> paths = entry.getValue();

                if (index < paths.size()) {
                    path = paths.get(index);
                    bestMatchWeight = weightMatch;
                }
            }
        }

        return path;
    }
}
