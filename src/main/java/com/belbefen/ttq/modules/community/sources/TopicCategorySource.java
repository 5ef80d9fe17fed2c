/*
 * One topic category as parsed from JSON: its id and display name.
 */
package com.belbefen.ttq.modules.community.sources;

import androidx.annotation.Keep;

@Keep
public class TopicCategorySource {
    public long id;
    public String name;
}
