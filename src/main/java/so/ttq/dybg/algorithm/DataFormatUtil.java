package so.ttq.dybg.algorithm;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 
 * @ClassName: DataFormatUtil
 * @Description: 数据转化类
 */
public class DataFormatUtil {
	
	
	/**
	 * 
	* @Title: date2String 
	* @Description: 日期转化成字符串
	* @param @param date
	* @return String
	 */
	public static String date2String(Date date){
		// Uses a new formatter per call because SimpleDateFormat is not thread-safe. The default
		// time zone applies.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return df.format(date);
	}

	/**
	 * 
	 * @Title: date2StringWithoutSecond
	 * @Description: 转换时，去掉秒
	 * @param date
	 * @return: String
	 */
	public static String date2StringWithoutSecond(Date date) {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		return df.format(date);
	}
	
	/**
	 * 
	* @Title: date2String 
	* @Description: 日期转化成字符串
	* @param @param date
	* @return String
	 */
	public static String date2String(Calendar date){
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return df.format(date.getTime());
	}
	
	
	/**
	 * 
	* @Title: date2String 
	* @Description: 按指定格式将日期转化成字符串
	* @param @param date
	* @param @param ftm
	* @return String
	 */
	public static String date2String(Date date,String ftm){
		SimpleDateFormat df = new SimpleDateFormat(ftm);
		return df.format(date);
	}

	/**
	 * 
	* @Title: changeHighAndLow 
	* @Description: 高低位交换
	* @param @param changeByte
	* @return byte[]
	 */
	public static byte[] changeHighAndLow(byte[]changeByte){
		// Swaps each adjacent byte pair. An odd trailing byte is dropped: {1,2,3} becomes {2,1}.
		// Null or empty input returns null.
		if(changeByte==null){
			return null;
		}
		if(changeByte.length==0){
			return null;
		}
		
		int d = changeByte.length;
		if(changeByte.length%2==1){
			d--;
		}
		
		
		byte[]out = new byte[d];
		for(int i=0;i<d ;i++){
			if((i%2)==0){
				out[i]=changeByte[i+1];
				out[i+1]=changeByte[i];
				
			}else{
				continue;
			}
				
		}
		
		
		return out;
	}
	
	/**
	 * 
	* @Title: string2Date 
	* @Description: 字符串转日期
	* @param @param source
	* @return Date
	 */
	public static Date string2Date(String source){
		// Returns null for null, empty or unparseable input. Parsing is lenient, so out-of-range
		// fields roll over, and text after the seconds is ignored.
		if(source==null||"".equals(source)){
			return null;
		}
		
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		
		try {
			return df.parse(source);
		} catch (ParseException e) {
			
			return null;
		} 
		
	}
	
	/**
	 * 
	* @Title: double2String 
	* @Description: 双精度转字符串
	* @param @param d
	* @param @param count
	* @return String
	 */
	public static String double2String(double d,int count){
		
		 // Uses the default locale, so the decimal separator may be a comma.
		 return String.format("%."+count+"f", d);
		
	}
	
	/**
	 * 
	* @Title: float2String 
	* @Description: 单精度转字符串
	* @param @param d
	* @param @param count
	* @return String
	 */
	public static String float2String(float d,int count){
		
		 return String.format("%."+count+"f", d);
		
	}
	
	
	
	
	/**
	 * 将标准整形数据转换成 无符号字节数组，高位在前
	 * @param d
	 * @return
	 * 
	 */
	public static byte[] int2WordBytes(int d) {
		
		// Keeps the low 16 bits: 0x12345 gives {0x23, 0x45}, and −1 gives {0xFF, 0xFF}.
		int t =0xFFFF & d;
		
		byte[]out = new byte[2];
		
		out[0] =(byte)(0xFF& (t>>8));
		out[1] =(byte)(0xFF& t);
		
		return out;
	}
	
	/**
	 * 将标准整形数据转换成 字节数组（高低交换）
	 * @param d
	 * @return
	 * 
	 */
	
	public static byte[] int2WordBytesAndLow(int d) {
		
		// The result is low byte first.
		return changeHighAndLow(int2WordBytes(d));
	}
	
	
	/**
	 * 将字节数组转换成 标准整形数据
	 * @param data
	 *  
	 * @return
	 * 
	 */
	public static int wordBytes2int(byte[] data) {
		 
		// Reads bytes as unsigned big-endian and uses at most the first two. {0x01, 0x02} gives
		// 258, and an empty array gives 0.
		int r=0;
		int f = data.length;
		if(data.length>2){
			f=2;
		}
	
		for(int i=0;i<f;i++){
			r+= byte2int(data[i])*Math.pow(256, f-i-1);
			
		}
 		 
		
		return r;
	
	}
	
	
	 
	
 
	
	/**
	 * 将标准长整形数据转换成 大端字节数组
	 * @param d
	 *  
	 * @return
	 * 
	 */
	public static byte[] long2DwordBytes(long d) {
		
		// Only the low 32 bits are written, most significant byte first.
		byte[]out = new byte[4];
				
		for(int i=0;i<4;i++){
			
			out[3 - i] =(byte) (d >> (8*i));
		}
		
		return out;
	}
	
	/**
	 * 将字节数组转换成 标准长整形数据
	 * @param data
	 *  
	 * @return
	 * 
	 */
	public static long dwordBytes2Long(byte[] data) {
		 
		// Unsigned big-endian over at most the first four bytes, so the result lies between 0 and
		// 4294967295.
		long r=0;
		int f = data.length;
		if(data.length>4){
			f=4;
		}
	
		for(int i=0;i<f;i++){
			r+= byte2int(data[i])*Math.pow(256, f-i-1);
			
		}
 
		return r;
		
	}
	
	/**
	 * 将十进制数转换成压缩BCD码
	 * @param number
	 *            只取十位和个位 0~99
	 * @return
	 */
	public static byte decade2BCDByte(int number) {
		// Keeps only the last two decimal digits, so 1234 gives 0x34. Expects a non-negative
		// number.
		int part1;
		int part2;

		byte b = 0;

		part1 = number % 10;
	 
		part2 = ((number / 10) % 10);

		b |= part2;
		b <<= 4;
		b |= part1;

		return b;

	}
	
	public static byte decade2BCDByte(String no){
		 
		
		// Throws NumberFormatException for non-numeric text.
		return decade2BCDByte(Integer.valueOf(no));
		
	}
	
	/**
	 * 将日期转换为 BCD压缩码（年月日时分秒）
	 * @param date
	 * @return
	 */
	public static byte[] date2BCDBytes(Date date){
		Calendar c= Calendar.getInstance();
		c.setTime(date);
		byte[] out= new byte[6];
		// The year keeps only its last two digits.
		out[0]=decade2BCDByte(c.get(Calendar.YEAR));
		out[1]=decade2BCDByte(c.get(Calendar.MONTH)+1);//月要+1
		out[2]=decade2BCDByte(c.get(Calendar.DAY_OF_MONTH));
		out[3]=decade2BCDByte(c.get(Calendar.HOUR_OF_DAY));//24小时制
		out[4]=decade2BCDByte(c.get(Calendar.MINUTE));
		out[5]=decade2BCDByte(c.get(Calendar.SECOND));
		
		return out;
	}
	
	/**
	 * 按顺序拼接多个字节数组
	 * @param arrays
	 * @return
	 */
	public static byte[] assemblyByteArrays(List<byte[]> arrays){
		int len=0;
		for(int i=0;i<arrays.size();i++){
			len+=arrays.get(i).length;
		}
		byte[] out= new byte[len];
		int pos=0;
		for(int i=0;i<arrays.size();i++){
			byte[] b=arrays.get(i);
			System.arraycopy(b, 0, out, pos, b.length);
			pos+=b.length;
		}
		return out;
	}
	
	/**
	 * 将手机号码转换为压缩bcd
	 * @param strPhone
	 * @return
	 */
	public static byte[] mobilePhone2BCDBytes(String strPhone){
		// Left-pads with zeros to 12 digits and packs the first 12 into six bytes, so an 11-digit
		// number gains one leading 0. Non-digit characters throw.
		String s = new String(strPhone);
		while(s.length()<12){//位数不足12填充
			s = "0"+s;
		}
		byte [] b= new byte[6];
		for(int i=0;i<b.length;i++){
			String strin1 =s.substring(i*2, i*2+2);
			b[i] =decade2BCDByte(strin1);
		}
		return b;
	}
	
	/**
	 * 将压缩bcd转换为手机号码（去掉一位前导0）
	 * @param bytesPhone
	 * @return
	 */
	public static String BCDBytes2MobilePhone(byte[] bytesPhone){
		// Strips only one leading zero. A nibble above 9 is written as two digits, e.g. 0xA
		// becomes "10".
		StringBuilder sb = new StringBuilder();
		for(int i=0;i<bytesPhone.length;i++){
			byte b=bytesPhone[i];
			sb.append(byte2int((byte)((b>>4)&0x0F)));
			sb.append(byte2int((byte)(b&0x0F)));
		}
		String s=sb.toString();
		if(s.startsWith("0")){
			return s.substring(1);
		}
		return s;
	}
	
	/**
	 * Keeps the low 8 bits: 300 gives 44.
	 */
	public static byte int2byte(int i){
		int temp=i;
		int t= (byte)temp;
		
		t &= 0xFF;
		
	 	return (byte)t;
		
	}
	/**
	 * 
	* @Title: bytesToUint 
	* @Description: 32位转无符号
	* @param @param bt
	* @return int
	 */
	public static int bytesToUint(byte[]bt){
		// Unsigned big-endian over at most the first four bytes.
		int r=0;
		int f = bt.length;
		if(bt.length>4){
			f=4;
		}
	
		for(int i=0;i<f;i++){
			r+= (long)(byte2int(bt[i])*Math.pow(256, f-i-1));
			
		}
		
		return r;
	}
	
	
	// 有符号字节转无符号整数
	public static int byte2int(byte b){
		// Maps −128..−1 to 128..255, so −1 becomes 255.
		int i=b;
		if(i<0){
			i=0xFF & i;
		}
		
		return i;
		
	}
	
	/**
	 * Throws if start + count runs past the end of d.
	 */
	public static byte[] getRange(byte[]d,int start,int count){
		byte[] out= new byte[count];

		for(int i=0;i<out.length;i++){
			out[i] = d[start+i];
		}
		return out;
	}
	
	public static byte[] getRange(byte[]d,int start){
		byte[] out= new byte[d.length-start];

		for(int i=0;i<out.length;i++){
			out[i] = d[start+i];
		}
		return out;
	}
	
	
	
	/**
	 * 将生日的字符串转换成BCD压缩码
	 * @param birthday
	 * @return
	 */
	
	public static byte[] bitthday2BCDBytes(String birthday){
		// Packs the first eight characters as four BCD bytes. Shorter input throws.
		String s = new String(birthday);
		byte [] b= new byte[4];
		for(int i=0;i<b.length;i++){
			String strin1 =s.substring(i*2, i*2+2);
			b[i] =decade2BCDByte(strin1);
		}
		return b;
	}
	
	/**
	 * 字节数组转字节列表
	 * @param bytes
	 * @return
	 */
	public static ArrayList<Byte> getByteListFromByteArray(byte[] bytes){
		ArrayList<Byte> list = new ArrayList<Byte>(bytes.length);
		for(int i=0;i<bytes.length;i++){
			list.add(bytes[i]);
		}
		return list;
	}
	
	/**
	 * 字节列表转字节数组
	 * @param byteList
	 * @return
	 */
	public static byte[] getByteArrayFromByteList(List<Byte> byteList){
		byte[] out = new byte[byteList.size()];
		for(int i=0;i<byteList.size();i++){
			out[i]=byteList.get(i);
		}
		return out;
	}
	
	/**
	 * 字节数组转大写十六进制字符串
	 * @param b
	 * @return
	 */
	public static String bytes2HexString(byte[] b){
		StringBuilder sb = new StringBuilder();
		for(int i=0;i<b.length;i++){
			// Pads to two characters and uppercases. byte2HexString below stays lowercase.
			String hex = Integer.toHexString(b[i] & 0xFF);
			if(hex.length()==1){
				hex = "0"+hex;
			}
			sb.append(hex.toUpperCase());
		}
		return sb.toString();
	}
	
	/**
	 * 字节列表转大写十六进制字符串
	 * @param b
	 * @return
	 */
	public static String bytes2HexString(List<Byte> b){
		StringBuilder sb = new StringBuilder();
		for(int i=0;i<b.size();i++){
			String hex = Integer.toHexString(b.get(i) & 0xFF);
			if(hex.length()==1){
				hex = "0"+hex;
			}
			sb.append(hex.toUpperCase());
		}
		return sb.toString();
	}
	
	/**
	 * 单个字节转十六进制字符串
	 * @param b
	 * @return
	 */
	public static String byte2HexString(byte b){
		String hex = Integer.toHexString(b & 0xFF);
		if(hex.length()==1){
			return "0"+hex;
		}
		return hex;
	}
	
	/**
	 * 验证Email格式
	 * @param data 数据
	 * @return true 格式正确  false 格式不正确
	 */
	public static boolean isEmail(String data){
		Pattern pattern = Pattern.compile("^[a-zA-Z0-9]+([-._]+\\w+)*@\\w+([-._]+\\w+)*\\.\\w+([-._]+\\w+)*$", Pattern.CASE_INSENSITIVE);
        return pattern.matcher(data).matches();
	}
	 
	/**
	 * 
	* @Title: isMobilePhone 
	* @Description: 是否为手机号码
	* @param @param data
	* @return boolean
	 */
	public static boolean isMobilePhone(String data){
		
		// Eleven digits beginning 13x, 15x, 147 or 18x.
		Pattern pattern= Pattern.compile("^(1(([35][0-9])|(47)|[8][0-9]))\\d{8}$");
		return pattern.matcher(data).matches();
		
		
	}
	
	/**
	 * 验证字符串是否为单词的数字组合（数字和字母的组合）
	 * @param str
	 * @return true 为数字和字母组成（不包括符号）
	 */
	public static boolean isWordNumber(String str){
	    Pattern pattern = Pattern.compile("^[0-9a-zA-Z]*$");
	    return pattern.matcher(str).matches();
	}
	
	/**
	 * 验证身份证号码（15位或18位）
	 * @param idCard
	 * @return true 身份证号码合法
	 */
	public static boolean isIDCard(String idCard){
		// Tries the 15-digit form first, then the 18-digit form, whose last character may be a
		// digit or uppercase X.
		boolean isId = Pattern.compile("^[1-9]\\d{7}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}$").matcher(idCard).matches();
		if(!isId){
			isId = Pattern.compile("^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9]|X)$").matcher(idCard).matches();
		}
		return isId;
	}
	
	/**
	 *  判断字符串长度是否在范围内
	 * @param str
	 * @param minLen
	 * @param maxLen
	 * @return  true 合理 false 不合理
	 */
	
	public static boolean isTrueLength(String str,int minLen,int maxLen){
		if(str.length()>=minLen&&str.length()<=maxLen)
		return true;
		
		return false;
	}


	/**
	 * 判断一个对象是否为空
	 * @param o
	 * @return
	 */
	public static boolean isEmpty(Object o){
		if (o == null) {
			return true;
		} else {
			return false;
		}
	}
	/**
	 * 判断一个String是否为空
	 * @param s
	 * @return
	 */
	public static boolean isEmpty(String s) {
		// Whitespace-only strings count as empty.
		if (s == null || "".equals(s.trim())) {
			return true;
		} else {
			return false;
		}
	}
	/**
	 * 判断一个Collection是否为空
	 * @param c
	 * @return
	 */
	public static boolean isEmpty(Collection c) {
		if (c == null || c.size() == 0) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * 判断字符串是否为Integer型
	 * @param s
	 * @return
	 */
	public static boolean isInteger(String s){
		try{
			Integer.valueOf(s);
			return true;
		}catch(Exception e){
			return false;
		}
	}
	/**
	 * 判断字符串是否为Float型
	 * @param s
	 * @return
	 */
	public static boolean isFloat(String s){
		try{
			Float.valueOf(s);
			return true;
		}catch(Exception e){
			return false;
		}
	}
	/**
	 * 判断字符串是否为Double
	 * @param s
	 * @return
	 */
	public static boolean isDouble(String s){
		try{
			Double.valueOf(s);
			return true;
		}catch(Exception e){
			return false;
		}
	}
	/**
	 * 判断e是否为sql唯一性错误
	 * @param e
	 * @return
	 */
	public static boolean isSQLRepeatError(Exception e){
		// Requires an exception whose message is non-null.
		if(e.getMessage().indexOf("are not unique")>=0){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * 
	* @Title: roundDouble 
	* @Description: 四舍五入
	* @param @param s
	* @param @param v
	* @return Double
	 */
	public static Double roundDouble(double s, int v) {
		Double result = null;
		try {
			double d = Math.pow(10, v);
			result = Math.floor(s * d + 0.5d) / d;

		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}
	
	/**
	 * 给字符串前面补充几位字符
	 * @param src
	 * @param film
	 * @param filmlength
	 * @return
	 */
	public static String complement(String src,char film ,int filmlength){
		// Always prepends filmlength characters regardless of src length: ("7", '0', 2) gives
		// "007".
		StringBuilder sb = new StringBuilder();
		for(int i=0;i<filmlength;i++){
			sb.append(film);
		}
		sb.append(src);
		return sb.toString();
	}
	
	
	
	/**
	 * 将字节转换为整型数组
	 * @param b
	 *  
	 * @return
	 * 
	 */
	
	public static Integer[] byteArray2Int(byte[] b) {
		
		if(b==null){
			return null;
		}
		
		if(b.length==0){
			return null;
		}
		
		// Reads each pair as big-endian. An odd trailing byte is ignored: {0x01, 0x02, 0x03} gives
		// [258].
		int s = b.length/2;
		Integer[] out = new Integer[s];
 				
		for(int i=0;i<s;i++){
			
			Integer v = wordBytes2int(new byte[]{b[i*2],b[i*2+1]});
				
			out[i] =v;
			
		}
		
		return out;
	}
	/**
	 * 电池电量电源系数0.1
	 * 将字节转换为标准浮点数组
	 * @param b
	 *  
	 * @return
	 * 
	 */
	
	public static Double[] byteArray2Elec(byte[] b) {
		
		if(b==null){
			return null;
		}
		
		if(b.length==0){
			return null;
		}
		

		int s = b.length/2;
		
		Double[] out = new Double[s];
				
		for(int i=0;i<s;i++){
			
			// For example, 0x01F4 = 500 gives 50.0.
			Double v = wordBytes2int(new byte[]{b[i*2],b[i*2+1]})*0.1;
				
			out[i] =v;
			
		}
		
		return out;
	}
	/**
	 * 电源电压系数0.01
	 * @param b
	 * @return
	 */
	public static Double[] byteArray2Vcc(byte[] b) {
		
		if(b==null){
			return null;
		}
		
		if(b.length==0){
			return null;
		}

		int s = b.length/2;
		
		Double[] out = new Double[s];
				
		for(int i=0;i<s;i++){
			
			// For example, 370 gives 3.7, within double precision.
			Double v = wordBytes2int(new byte[]{b[i*2],b[i*2+1]})*0.01;
				
			out[i] =v;
			
		}
		
		return out;
	}
	
	/**
	 * 获取整型的二进制表现形式（32位）
	 */
	public static String toFullBinaryString(int a) {
	    // Always returns 32 characters, most significant bit first, so −1 gives 32 ones.
	    int[] b = new int[32];
	    for (int i = 31; i >= 0; i--) {
	        b[i] = (a >> i) & 1;
	    }
	    String s = "";
	    for (int i = 31; i >= 0; i--)
	        s += b[i];
	    return s;
	}
	
}
