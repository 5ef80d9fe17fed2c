/*
 * Maps one record that carries member and post ids into a ReciateInList row. The row's reduced
 * Publisher comes from buildPublicerReciate. Its date is update_time times 1000, and follow is
 * true only when is_follow is 1.
 */
package so.ttq.v4.data.community;

import so.ttq.v3.utils.MathUtil;
import so.ttq.v4.data.constants.CurePlanConstant;
import so.ttq.v4.data.constants.GenderConstant;
import so.ttq.v4.domain.bis.Identity;
import so.ttq.v4.domain.bis.community.Publisher;
import so.ttq.v4.ui.community.reciates.ReciateInList;

class _Reciate {
    long id;
    long member_id;
    long receive_member_id;
    int is_patient;
    long share_id;

    int insulin_plan;
    String avatar;
    String nickname;
    String patient_year;
    int level;
    long birthday;
    int sex;
    long update_time;
    int status;
    int is_follow;
    int vip_level;

    boolean isFollow() {
        return 1 == this.is_follow;
    }

    /**
     * 构建出互赞记录中的用户
     */
    Publisher buildPublicerReciate() {

        // Only the fields below are set; the avatar string is used as given, not passed through
        // ImagePathPatchKit.
        Publisher publisher = new Publisher();
        publisher.setAge(MathUtil.mathAge(this.birthday * 1000));
        publisher.setCurePlan(CurePlanConstant.Kit.dataToDomain(this.insulin_plan));
        publisher.setDiseaseDuration(this.patient_year);
        publisher.setGender(GenderConstant.Kit.dataToDomain(this.sex));
        publisher.setIcon(this.avatar);
        publisher.setId(this.member_id);
        // isAuditIdentity always returns true, so whatever is_patient holds, the Identity gets it
        // together with true.
        publisher.setIdentity(new Identity(is_patient, isAuditIdentity()));
        publisher.setNickName(this.nickname);
        publisher.setPointLevel(this.level);
        return publisher;
    }

    /**
     * 构建出互赞记录
     */
    ReciateInList builderCommunityReciate() {
        ReciateInList reciate = new ReciateInList();
        reciate.setPublisher(buildPublicerReciate());
        // Example: update_time 1700000000 gives the date 1700000000000.
        reciate.setDate(this.update_time * 1000);
        reciate.setId(this.id);
        reciate.setPostedId(this.share_id);
        reciate.setFollow(isFollow());
        return reciate;
    }

    /**
     * Always true, without looking at is_patient, unlike the checks of the same name in the
     * comment and post classes.
     */
    boolean isAuditIdentity() {
        return true;
    }
}
