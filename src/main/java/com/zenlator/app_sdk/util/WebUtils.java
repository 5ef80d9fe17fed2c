package com.zenlator.app_sdk.util;

import java.io.IOException;
import java.io.InputStream;

public final class WebUtils {
    private WebUtils() {
    }

    /**
     * Closes the stream; null and close failures are ignored.
     */
    public static void closeInputStream(InputStream inputStream) {
        if (inputStream == null) {
            return;
        }
        try {
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
