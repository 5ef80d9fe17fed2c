/*
 * Collects lecture details and turns them into POST text arguments for the editLecture method.
 * Title, start time, speaker and intro fields are always sent, and lecture_id only when it is
 * nonzero. Each banner entry becomes its own lecture_banner argument, while the PPT image list is
 * joined into one comma-separated value.
 */
package so.ttq.v3.activites.voicelessons.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class EditLectureProtocol extends AppHttpPrivatePostProtocol{
    private long lecture_id;
    private long start_time;

    private String lecture_title;
    private List<String> lecture_ppt_images;
    private List<String> lecture_bannerFiles;
    private String speaker_member_id;
    private String speaker_intro;
    private String lecture_intro;

    /**
     * Both lists are read with size() in editArguments, so they must not be null; empty lists are
     * accepted.
     */
    public EditLectureProtocol(long lecture_id, List<String> lecture_bannerFiles, String lecture_title, long start_time, List<String> lecture_ppt_images, String speaker_member_id, String speaker_intro, String lecture_intro) {
        this.lecture_bannerFiles = lecture_bannerFiles;
        this.lecture_id = lecture_id;
        this.start_time = start_time;
        this.lecture_title = lecture_title;
        this.lecture_ppt_images = lecture_ppt_images;
        this.speaker_member_id = speaker_member_id;
        this.speaker_intro = speaker_intro;
        this.lecture_intro = lecture_intro;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments, List<ArgumentsFatory.StreamArguments> streamArguments) {
        textArguments.add(ArgumentsFatory.create("method","editLecture"));
        // A lecture_id of 0 is never sent, so such a request carries no lecture id at all.
        if(lecture_id != 0){
            textArguments.add(ArgumentsFatory.create("lecture_id",lecture_id));
        }
        textArguments.add(ArgumentsFatory.create("lecture_title",lecture_title));
        textArguments.add(ArgumentsFatory.create("start_time", start_time));
        textArguments.add(ArgumentsFatory.create("speaker_member_id",speaker_member_id));
        textArguments.add(ArgumentsFatory.create("speaker_intro",speaker_intro));
        textArguments.add(ArgumentsFatory.create("lecture_intro", lecture_intro));
        // Banners repeat the same key, e.g. two entries give two lecture_banner arguments in list
        // order.
        for (int index = 0 ; index < lecture_bannerFiles.size(); index++) {
            textArguments.add(ArgumentsFatory.create("lecture_banner",lecture_bannerFiles.get(index)));
        }
        StringBuilder builder = new StringBuilder();
        // Joined with commas and no trailing separator: [a, b, c] becomes a,b,c, and an empty list
        // sends an empty string.
        for (int index = 0 ; index < lecture_ppt_images.size(); index++) {
            if(index != 0){
                builder.append(",");
            }
            builder.append(lecture_ppt_images.get(index));
        }
        textArguments.add(ArgumentsFatory.create("lecture_ppt_images",builder.toString()));
    }
}
