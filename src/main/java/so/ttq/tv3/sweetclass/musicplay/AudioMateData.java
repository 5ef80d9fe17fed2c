/*
 * Describes one track for the music service: its audio url, image, description, one of four audio
 * types, and a Bundle of type-specific extras under the ARGS_ keys. The create overloads fill
 * these from a web page's audio info or from a course entry. The service later reads the extras
 * back to reopen the track's page or course and to report its audio id. Two instances are equal
 * when their audio urls are equal, two null urls included.
 */
package so.ttq.tv3.sweetclass.musicplay;

import android.os.Bundle;

import androidx.annotation.IntDef;

import so.ttq.activites.WebActivityTest;
import so.ttq.tv3.course.bean.CourseItemDetailsBean;

public class AudioMateData {
  public static final String ARGS_URL = "AudioMateData.Args:Url";
  public static final String ARGS_TRY = "AudioMateData.Args:Try";
  public static final String ARGS_CLASS_ID = "AudioMateData.Args:ClassId";
  public static final String ARGS_AUDIO_ID = "AudioMateData.Args:audioId";

  private AudioMateData() { }

  public String audioUrl;

  public String imageUrl;

  public String description;

  /**
   * Final, so each instance keeps its own Bundle; the overloads add to it after the base create
   * has run.
   */
  public final Bundle extra = new Bundle();

  @AudioType
  public int audioType;

  public static final int AUDIO_TYPE_FM = 1;
  public static final int AUDIO_TYPE_LECTURE = 2;
  public static final int AUDIO_TYPE_CLASSROOM = 3;
  public static final int AUDIO_TYPE_CONSULTING = 4;

  @Override public boolean equals(Object o) {
    if (o == null) {
      return false;
    }

    if (!(o instanceof AudioMateData)) {
      return false;
    }

    AudioMateData mateData = (AudioMateData) o;

    return this.audioUrl == null ? mateData.audioUrl == null : this.audioUrl.equals(mateData.audioUrl);
  }


  /**
   * @see #AUDIO_TYPE_FM
   * @see #AUDIO_TYPE_LECTURE
   * @see #AUDIO_TYPE_CLASSROOM
   * @see #AUDIO_TYPE_CONSULTING
   */
  @IntDef(value = { AUDIO_TYPE_FM, AUDIO_TYPE_LECTURE, AUDIO_TYPE_CLASSROOM, AUDIO_TYPE_CONSULTING }) public @interface AudioType { }

  public static AudioMateData create(String audioUrl, @AudioType int type, String imageUrl, String description) {
    AudioMateData audioMateData = new AudioMateData();
    audioMateData.audioUrl = audioUrl;
    audioMateData.audioType = type;
    // Concatenating with an empty string turns null into the text "null": create(url,
    // AUDIO_TYPE_FM, null, "x") leaves imageUrl as "null", while audioUrl is stored unchanged and
    // may stay null.
    audioMateData.imageUrl = imageUrl + "";
    audioMateData.description = description + "";
    return audioMateData;
  }

  public static AudioMateData create(WebActivityTest.AudioInfo audioInfo, String url) {
    AudioMateData audioMateData = create(audioInfo.audioLink, AUDIO_TYPE_FM, audioInfo.audioImg, audioInfo.audioTitle);
    // The page url lets the service's menu button reopen the page this audio came from.
    audioMateData.extra.putString(ARGS_URL, url);
    return audioMateData;
  }

  public static AudioMateData create(CourseItemDetailsBean entry, boolean isTry) {
    AudioMateData audioMateData = create(entry.class_audio_src, AUDIO_TYPE_CLASSROOM, entry.class_banner, entry.class_title);
    // The class id and try flag are what the service passes on when it opens the course detail.
    audioMateData.extra.putLong(ARGS_CLASS_ID, entry.class_id);
    audioMateData.extra.putBoolean(ARGS_TRY, isTry);
    return audioMateData;
  }

  public static AudioMateData create(CourseItemDetailsBean entry, CourseItemDetailsBean.NewAudioListBean audio, boolean isTry, String name) {
    AudioMateData audioMateData = create(audio.audio_url, AUDIO_TYPE_CLASSROOM, entry.class_banner, name);
    audioMateData.extra.putLong(ARGS_CLASS_ID, entry.class_id);
    audioMateData.extra.putBoolean(ARGS_TRY, isTry);
    // The audio id is what Control.getCurrentAudioId later returns.
    audioMateData.extra.putString(ARGS_AUDIO_ID, audio.id);
    return audioMateData;
  }

  /**
   * Any value outside the four types falls to the default and gets an empty title.
   */
  public static String getTitleByAudioType(@AudioType int audioType) {
    switch (audioType) {
      case AUDIO_TYPE_FM:
        return "糖糖圈FM";
      case AUDIO_TYPE_CLASSROOM:
        return "糖糖圈课堂";
      case AUDIO_TYPE_CONSULTING:
        return "咨询音频";
      case AUDIO_TYPE_LECTURE:
        return "甜蜜讲堂";
      default:
        return "";
    }
  }

  /**
   * Maps the other numbering onto these constants: 2 becomes FM (1), 3 and 4 keep their values,
   * and any other input, 1 included, becomes LECTURE (2).
   */
  static final @AudioType int internalConvert(int fromType) {
    switch (fromType) {
      case 2:
        return AUDIO_TYPE_FM;
      case 3:
        return AUDIO_TYPE_CLASSROOM;
      case 4:
        return AUDIO_TYPE_CONSULTING;
    }
    return AUDIO_TYPE_LECTURE;
  }
}
