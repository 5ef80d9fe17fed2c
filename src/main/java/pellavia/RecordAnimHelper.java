/*
 * Builds the AnimInfo shown after a blood-glucose reading is recorded. getAnimInfo picks a band
 * from the glucose value and age, and each band method picks a string array by glucose sub-range
 * and measurement point. The low and high bands attach the surprised image set and one of nine
 * surprise sounds. The two normal bands call an encourage or tells helper per sub-range, which
 * writes imgs and sound into the same object. Text is drawn from the chosen array through
 * AnimManager.getRandom, and getAnimInfo stamps the record type on the result.
 */
package pellavia;

import android.content.res.Resources;

import so.ttq.R;
import so.ttq.v4.tools.AnimTools;

public class RecordAnimHelper {

	private static final String TAG = "RecordAnimHelper";


	/**
	 * 根据不同的条件配置文案、图片、声音动画
	 * @param bg 血糖值
	 * @param measurePoint 测量点
	 * @param age 年龄
	 */
	public static AnimInfo getAnimInfo(Resources mRes, double bg,
			int measurePoint, int age) {

		// Starts as a record-type object, so a reading in no band (such as 0, a negative value or
		// 3.95) comes back with only the type set and no text, images or sound.
		AnimInfo a = new AnimInfo();
		a.type = AnimInfo.ANIM_TYPE_RECORD;

		// Low readings are tested before age, so a value of 3.0 takes the low path for a
		// 10-year-old and a 40-year-old alike.
		if (bg > 0 && bg <= 3.9) {// 低血糖
			a = setLowBgAnim(mRes, bg, measurePoint);
		} else if (age < 18) {// 青少年
			// For under-18s the high band starts above 11.0, so 11.5 is high for a child but
			// normal for an adult, whose high band starts at 13.9.
			if (bg > 11.0) {
				a = setChildHighBgAnim(mRes, bg, measurePoint);
			} else if (bg >= 4.0 && bg <= 11.0) {
				a = setChildNormalBgAnim(mRes, bg, measurePoint);
			}
		} else if (age >= 18) {// 成人
			// For adults the normal band ends at 13.8 and the high band starts at 13.9, so a value
			// strictly between them matches neither and keeps the initial object.
			if (bg >= 13.9) {
				a = setAdultHighBgAnim(mRes, bg, measurePoint);
			} else if (bg >= 4.0 && bg <= 13.8) {
				a = setAdultNormalBgAnim(mRes, bg, measurePoint);
			}
		}

		// Each band method builds a fresh object without a type, so the type is set again after
		// the initial object was replaced.
		if (a != null) {
			a.type = AnimInfo.ANIM_TYPE_RECORD;
		}

		return a;
	}

	/**
	 * 低血糖
	 */
	public static AnimInfo setLowBgAnim(Resources mRes, double bg,
			int measurePoint) {

		AnimInfo a = new AnimInfo();
		String[] stringArray = null;

        // At 2.0 or below the shared for-all text is used whatever the measurement point; above
        // 2.0 up to 3.9, the text depends on the point.
        if (0 < bg && bg <= 2) {
        	stringArray = mRes.getStringArray(R.array.anim_low_bg_for_all);
        }else{
		  // Points 1, 3 and 5 share one array, as do 2, 4 and 6, while 7, 8 and 9 each have their
		  // own; any other point leaves stringArray null when it reaches getRandom.
		  switch (measurePoint) {
		    case 1:
		    case 3:
		    case 5:
		    	stringArray = mRes.getStringArray(R.array.anim_low_bg_limosis_and_before_eat);
			 break;
		    case 2:
		    case 4:
		    case 6:
			 stringArray = mRes.getStringArray(R.array.anim_low_bg_after_eat);
		       break;
		    case 7:
			 stringArray = mRes.getStringArray(R.array.anim_low_bg_before_sleep);
		    	break;
		    case 8:
			 stringArray = mRes.getStringArray(R.array.anim_low_bg_weeHours);
		      break;
		    case 9:
			 stringArray = mRes.getStringArray(R.array.anim_low_bg_random);
			 break;
		    }
		}

		a.text = AnimManager.getRandom(stringArray);

		// In this band the image set and sound list depend on neither the point nor the value;
		// only the text varies.
		a.imgs = AnimTools.getSurprisedAnim(mRes);

		// Nine candidate surprise sounds; the same list is used by both high-band methods.
		Integer[] sounds = new Integer[] { R.raw.suprize_sound_1,
				R.raw.suprize_sound_2, R.raw.suprize_sound_3,
				R.raw.suprize_sound_4, R.raw.suprize_sound_5,
				R.raw.suprize_sound_6, R.raw.suprize_sound_7,
				R.raw.suprize_sound_8, R.raw.suprize_sound_9, };
		a.sound = (AnimManager.getRandom(sounds));

		return a;

	}

	/**
	 * 青少年 高血糖
	 */
	public static AnimInfo setChildHighBgAnim(Resources mRes, double bg,
			int measurePoint) {

		AnimInfo a = new AnimInfo();
		String[] stringArray = null;

		// At 22.2 and above, one array covers all points; below that, point 1 has its own array,
		// whereas the low band groups it with 3 and 5.
		if (bg >= 22.2) {
			stringArray = mRes.getStringArray(R.array.high_bg_child_for_all);
		}else{
			switch (measurePoint) {
			case 1:
				stringArray = mRes.getStringArray(R.array.high_bg_child_limosis);
				break;
			case 3:
			case 5:
				stringArray = mRes.getStringArray(R.array.high_bg_child_before_eat);
				break;
			case 2:
			case 4:
			case 6:
				stringArray = mRes.getStringArray(R.array.high_bg_child_after_eat);
				break;
			case 7:
				stringArray = mRes.getStringArray(R.array.high_bg_child_before_sleep);
				break;
			case 8:
				stringArray = mRes.getStringArray(R.array.high_bg_child_weeHours);
				break;
			case 9:
				stringArray = mRes.getStringArray(R.array.high_bg_child_random);
				break;
			}
		}

		a.text = AnimManager.getRandom(stringArray);

		a.imgs = AnimTools.getSurprisedAnim(mRes);

		Integer[] sounds = new Integer[] { R.raw.suprize_sound_1,
				R.raw.suprize_sound_2, R.raw.suprize_sound_3,
				R.raw.suprize_sound_4, R.raw.suprize_sound_5,
				R.raw.suprize_sound_6, R.raw.suprize_sound_7,
				R.raw.suprize_sound_8, R.raw.suprize_sound_9, };
		a.sound = (AnimManager.getRandom(sounds));

		return a;

	}

	/**
	 * 成人糖尿病管理 高血糖
	 */
	public static AnimInfo setAdultHighBgAnim(Resources mRes, double bg,
			int measurePoint) {
		AnimInfo a = new AnimInfo();
		String[] stringArray = null;

		if (bg >= 22.2) {
			stringArray = mRes.getStringArray(R.array.high_bg_adult_for_all);
		}else{
			// Points 7 and 8 share one array here, while the child high band keeps them separate.
			switch (measurePoint) {
			case 1:
				stringArray =mRes.getStringArray(R.array.high_bg_adult_limosis);
				break;
			case 3:
			case 5:
				stringArray =mRes.getStringArray(R.array.high_bg_adult_before_eat);
				break;
			case 2:
			case 4:
			case 6:
				stringArray =mRes.getStringArray(R.array.high_bg_adult_after_eat);
				break;
			case 7:
			case 8:
				stringArray =mRes.getStringArray(R.array.high_bg_adult_weeHours_and_before_sleep);
				break;
			case 9:
				stringArray =mRes.getStringArray(R.array.high_bg_adult_random);
				break;
			}
		}

		a.text = AnimManager.getRandom(stringArray);

		a.imgs = AnimTools.getSurprisedAnim(mRes);

		Integer[] sounds = new Integer[] { R.raw.suprize_sound_1,
				R.raw.suprize_sound_2, R.raw.suprize_sound_3,
				R.raw.suprize_sound_4, R.raw.suprize_sound_5,
				R.raw.suprize_sound_6, R.raw.suprize_sound_7,
				R.raw.suprize_sound_8, R.raw.suprize_sound_9, };
		a.sound = (AnimManager.getRandom(sounds));

		return a;

	}

	/**
	 * 青少年 正常血糖
	 */
	public static AnimInfo setChildNormalBgAnim(Resources mRes, double bg,
			int measurePoint) {
		AnimInfo a = new AnimInfo();
		String[] stringArray = null;
		// Each point has its own sub-ranges, and each sub-range pairs a text array with a helper
		// that fills imgs and sound. For example, point 2 at 9.5 falls in 5.0–10.0 and gets the
		// after-eat middle text with the second encourage set. A value between bounds, such as
		// 4.95 or 8.05 at points 1, 3 and 5, hits no branch and leaves a without images, sound or
		// a text array.
		switch (measurePoint) {
		case 1:
		case 3:
		case 5:

			if (bg >= 4.0 && bg <= 4.9) {
				stringArray = mRes.getStringArray(R.array.normal_bg_child_limosis_and_before_eat_low);
				setTellsAnim_1(mRes, a);
			} else if (bg >= 5.0 && bg <= 8.0) {
				stringArray =mRes.getStringArray(R.array.normal_bg_child_limosis_and_before_eat_middle);
				setEncourageAnim_2(mRes, a);
			} else if (bg >= 8.1 && bg <= 11.0) {
				stringArray =mRes.getStringArray(R.array.normal_bg_child_limosis_and_before_eat_high);
				setTellsAnim_2(mRes, a);
			}

			break;
		case 2:
		case 4:
		case 6:

			if (bg >= 4.0 && bg <= 4.9) {
				stringArray = mRes.getStringArray(R.array.normal_bg_child_after_eat_low);
				setTellsAnim_1(mRes, a);
			} else if (bg >= 5.0 && bg <= 10.0) {
				stringArray = mRes.getStringArray(R.array.normal_bg_child_after_eat_middle);
				setEncourageAnim_2(mRes, a);
			} else if (bg >= 10.1 && bg <= 11.0) {
				stringArray =mRes.getStringArray(R.array.normal_bg_child_after_eat_high);
				setEncourageAnim_1(mRes, a);
			}

			break;
		case 7:

			// The before-sleep low sub-range runs from 4 to 6.6, wider than the low sub-range of
			// any other point.
			if (bg >= 4 && bg <= 6.6) {
				stringArray = mRes.getStringArray(R.array.normal_bg_child_before_sleep_low);
				setTellsAnim_2(mRes, a);
			} else if (bg >= 6.7 && bg <= 10.0) {
				stringArray = mRes.getStringArray(R.array.normal_bg_child_before_sleep_middle);
				setEncourageAnim_1(mRes, a);
			} else if (bg >= 10.1 && bg <= 11.0) {
				stringArray = mRes.getStringArray(R.array.normal_bg_child_before_sleep_high);
				setEncourageAnim_1(mRes, a);
			}

			break;
		case 8:

			if (bg >= 4.0 && bg <= 4.5) {
				stringArray = mRes.getStringArray(R.array.normal_bg_child_weeHours_low);
				setTellsAnim_1(mRes, a);
			} else if (bg >= 4.6 && bg <= 9.0) {
				stringArray = mRes.getStringArray(R.array.normal_bg_child_weeHours_middle);
				setEncourageAnim_2(mRes, a);
			} else if (bg >= 9.1 && bg <= 11.0) {
				stringArray = mRes.getStringArray(R.array.normal_bg_child_weeHours_high);
				setTellsAnim_2(mRes, a);
			}

			break;
		case 9:
			// Point 9 uses one array and one animation across the whole child normal band of
			// 4.0–11.0.
			if (bg >= 4.0 && bg <= 11.0) {
				stringArray = mRes.getStringArray(R.array.normal_bg_child_random);
				setEncourageAnim_1(mRes, a);
			}
			break;
		}

		a.text = AnimManager.getRandom(stringArray);

		return a;
	}

	/**
	 * 成人糖尿病管理 正常血糖
	 */
	public static AnimInfo setAdultNormalBgAnim(Resources mRes, double bg,
			int measurePoint) {
		AnimInfo a = new AnimInfo();
		String[] stringArray = null;
		// Same pattern as the child version but with adult limits up to 13.8. For example, point 1
		// at 8.0 falls in 7.3–9.0 and gets the middle text with the first encourage set.
		switch (measurePoint) {
		case 1:
		case 3:
		case 5:

			if (bg >= 4.0 && bg <= 7.2) {
				stringArray = mRes.getStringArray(R.array.normal_bg_adult_limosis_and_befor_eat_low);
				setEncourageAnim_2(mRes, a);
			} else if (bg >= 7.3 && bg <= 9.0) {
				stringArray = mRes.getStringArray(R.array.normal_bg_adult_limosis_and_before_eat_middle);
				setEncourageAnim_1(mRes, a);
			} else if (bg >= 9.1 && bg <= 13.8) {
				stringArray =mRes.getStringArray(R.array.normal_bg_adult_limosis_and_before_eat_high);
				setTellsAnim_1(mRes, a);
			}

			break;
		case 2:
		case 4:
		case 6:

			if (bg >= 4.0 && bg <= 4.9) {
				stringArray = mRes.getStringArray(R.array.normal_bg_adult_after_eat_low);
				setTellsAnim_2(mRes, a);
			} else if (bg >= 5.0 && bg <= 10.0) {
				stringArray =mRes.getStringArray(R.array.normal_bg_adult_after_eat_middle);
				setEncourageAnim_2(mRes, a);
			} else if (bg >= 10.1 && bg <= 13.8) {
				stringArray = mRes.getStringArray(R.array.normal_bg_adult_after_eat_high);
				setTellsAnim_1(mRes, a);
			}

			break;
		case 7:

			// Before sleep is the only adult point split into four sub-ranges, numbered 1 to 4 in
			// its array names.
			if (bg >= 4.0 && bg <= 4.3) {
				stringArray = mRes.getStringArray(R.array.normal_bg_adult_before_sleep_1);
				setTellsAnim_2(mRes, a);
			} else if (bg >= 4.4 && bg <= 6.6) {
				stringArray = mRes.getStringArray(R.array.normal_bg_adult_before_sleep_2);
				setEncourageAnim_1(mRes, a);
			} else if (bg >= 6.7 && bg <= 10.0) {
				stringArray =mRes.getStringArray(R.array.normal_bg_adult_before_sleep_3);
				setEncourageAnim_2(mRes, a);
			} else if (bg >= 10.1 && bg <= 13.8) {
				stringArray = mRes.getStringArray(R.array.normal_bg_adult_before_sleep_4);
				setTellsAnim_1(mRes, a);
			}
			break;
		case 8:

			// The small-hours point uses just two sub-ranges, split between 11.0 and 11.1.
			if (bg >= 4.0 && bg <= 11.0) {
				stringArray = mRes.getStringArray(R.array.normal_bg_adult_weeHours_low);
				setEncourageAnim_1(mRes, a);
			} else if (bg >= 11.1 && bg <= 13.8) {
				stringArray = mRes.getStringArray(R.array.normal_bg_adult_weeHours_high);
				setTellsAnim_2(mRes, a);
			}
			break;
		case 9:
			if (bg >= 4.0 && bg <= 13.8) {
				stringArray = mRes.getStringArray(R.array.normal_bg_adult_random);
				setEncourageAnim_1(mRes, a);
			}
			break;
		}


		// The helpers above fill imgs and sound but not text, so text is set last from whichever
		// array was chosen, or from null if none was.
		a.text = AnimManager.getRandom(stringArray);

		return a;

	}

	
/**
 * Writes the first encourage image set and one of five encourage sounds into a, then returns the
 * same object, so callers can ignore the return value.
 */
public static AnimInfo setEncourageAnim_1(Resources mRes,AnimInfo a) {
	
		a.imgs = AnimTools.getEncourageAnim(mRes);

		Integer[] sounds1 = new Integer[] { R.raw.encourage1_sound_1,
				R.raw.encourage1_sound_2, R.raw.encourage1_sound_3,
				R.raw.encourage1_sound_4, R.raw.encourage1_sound_5, };
		a.sound = (AnimManager.getRandom(sounds1));

		return a;
	}
	
	/**
	 * Second encourage image set with four candidate sounds; like the other helpers, it changes a
	 * in place.
	 */
	public static AnimInfo setEncourageAnim_2(Resources mRes,AnimInfo a) {
		
		a.imgs = AnimTools.getEncourage2Anim(mRes);

		Integer[] sounds2 = new Integer[] { R.raw.encourage2_sound_1,
				R.raw.encourage2_sound_2, R.raw.encourage2_sound_3,
				R.raw.encourage2_sound_4, };
		a.sound = (AnimManager.getRandom(sounds2));
		
		return a;
	}
	
	/**
	 * Unlike the other three helpers, this one returns null for a null a instead of writing to it;
	 * both tells helpers use one fixed sound and differ only in image set.
	 */
	public static AnimInfo setTellsAnim_1(Resources mRes,AnimInfo a) {
		
		if(a == null){
			return null;
		}
		
		a.imgs = (AnimTools.getTellsAnim(mRes));
		a.sound = (R.raw.tells_1and2_sound);
		
		return a;
	}
	
	/**
	 * Second tells image set with the same fixed sound as setTellsAnim_1, so no random choice is
	 * made here.
	 */
	public static AnimInfo setTellsAnim_2(Resources mRes,AnimInfo a) {
		
		a.imgs = (AnimTools.getTells2Anim(mRes));
		a.sound = (R.raw.tells_1and2_sound);
		
		return a;
	}




}
