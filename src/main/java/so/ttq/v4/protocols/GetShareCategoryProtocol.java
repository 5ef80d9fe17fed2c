package so.ttq.v4.protocols;

import androidx.annotation.Nullable;

import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;
import so.ttq.v4.domain.bis.community.CommunityCategory;
import so.ttq.v4.domain.bis.community.CommunityTab;

/**
 * 获取分享分类的信息
 */
public class GetShareCategoryProtocol extends AppHttpPrivateGetProtocol {
  @Override
  protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs) {
    textArgs.add(ArgumentsFatory.create("method", "getShareTag"));
  }

  public static class _Tab {
    @Nullable
    List<_Category> sub_categories;
    long cate_id;
    int level;
    @Nullable
    String cate_name;
    long parent_id;

    /**
     * A tab without sub_categories gets an empty list, because Lists.transform rejects null. The
     * result is a lazy view that calls buildCategoryCommunity on each access. level and parent_id
     * are not copied.
     */
    public CommunityTab buildTabCommunity() {
      CommunityTab tab = new CommunityTab();
      tab.setId(cate_id);
      tab.setName(cate_name);
      tab.setCategores(Lists.transform(sub_categories == null ? Collections.<_Category>emptyList() : sub_categories, _Category::buildCategoryCommunity));
      return tab;
    }
  }

  public static class _Category {
    int parentId;
    int cate_id;
    int level;
    @Nullable
    String cate_name;

    /**
     * Copies only the id and name, and parentId and level are dropped.
     */
    public CommunityCategory buildCategoryCommunity() {
      CommunityCategory category = new CommunityCategory();
      category.setId(this.cate_id);
      category.setName(this.cate_name);
      return category;
    }
  }
}
