/*
 * A favorite entry whose content field holds the full community post it points to.
 */
package com.belbefen.ttq.modules.collect.sources.collect;

import com.belbefen.ttq.modules.collect.sources.community.CommunityPostSource;

/** 社区类 */
public class CollectCommunityPostSource extends CollectSource {
    public CommunityPostSource content;
}
