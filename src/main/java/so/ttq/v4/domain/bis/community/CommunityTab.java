/*
 * Describes one community tab: id, name and its list of CommunityCategory entries, plus a status,
 * button image and jump link. Only id, name and categories go through the parcel, so a tab rebuilt
 * from a parcel has status -1 and a null image and link. Equality and hashing use the same three
 * parceled fields, so status, image and link never affect them.
 */
package so.ttq.v4.domain.bis.community;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Objects;

public class CommunityTab implements Parcelable {
    public static final Creator<CommunityTab> CREATOR = new Creator<CommunityTab>() {
        @Override
        public CommunityTab createFromParcel(Parcel in) {
            return new CommunityTab(in);
        }

        @Override
        public CommunityTab[] newArray(int size) {
            return new CommunityTab[size];
        }
    };
    private long id;
    private String name;
    /**
     * Starts at -1 until setStatus is called; this default is also what a tab rebuilt from a
     * parcel carries.
     */
    private int status = -1;
    private String button_image;
    private String jump_link;
    private List<CommunityCategory> categores;

    public CommunityTab() {
    }

    protected CommunityTab(Parcel in) {
        id = in.readLong();
        name = in.readString();
        categores = in.createTypedArrayList(CommunityCategory.CREATOR);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getButton_image() {
        return button_image;
    }

    public void setButton_image(String button_image) {
        this.button_image = button_image;
    }

    public String getJump_link() {
        return jump_link;
    }

    public void setJump_link(String jump_link) {
        this.jump_link = jump_link;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CommunityCategory> getCategores() {
        return categores;
    }

    public void setCategores(List<CommunityCategory> categores) {
        this.categores = categores;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeTypedList(categores);
    }

    /**
     * Categories are compared with List.equals, which compares elements with CommunityCategory's
     * own equals, so two separately built tabs only match if that equals treats their categories
     * as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CommunityTab tab = (CommunityTab) o;

        return id == tab.id && Objects.equals(name, tab.name) && Objects.equals(categores, tab.categores);
    }

    @Override
    public int hashCode() {

        return Objects.hash(id, name, categores);
    }
}
