/*
 * Shared numeric settings for Algorithm20, which implements this interface to read them
 * unqualified; interface fields are implicitly public static final.
 */
package so.ttq.dybg.algorithm;

public interface AlgorithmConstant {

	 final double CURR_TEMPERATURE = 32d;// 当前温度
     final double MIN_TEMPERATURE=5d;//最低温度
     final double MAX_TEMPERATURE=45d;//最高温度
	 
	 /**
	  * K windows used by calKValueAlgorithm: the FIRST and SECOND bounds are inclusive, and the
	  * MORE_THAN_SENCOND bounds are exclusive.
	  */
	 final double MIN_FIRST_BG_VALUE=10;
	 final double MAX_FIRST_BG_VALUE=20;
	 final double MIN_SECOND_BG_VALUE=7.5;
	 final double MAX_SECOND_BG_VALUE=25;
	 final double MIN_MORE_THAN_SENCOND_K=2.5;
	 final double MAX_MORE_THAN_SENCOND_K=40;
	 final double MIN_FIRST_OR_SENCOND_K=0;
	 final double MAX_FIRST_OR_SENCOND_K=40;
	 
	 final double MIN_THREE1_BG_VALUE=0;
	 final double MAX_THREE1_BG_VALUE=40;
	 final double MIN_THREE2_BG_VALUE=2.5;
	 final double MAX_THREE2_BG_VALUE=40;
	 
	 final int DEFAULT_SAMPLING_INTERVAL=3;//默认采样间隔
	 final double MAX_BLOOD_GLUCOSE=59.9;//血糖上限
}
