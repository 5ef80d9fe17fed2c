/*
 * Treats an int as a set of flag bits, combines masks with OR, AND-NOT and AND, and renders them
 * as binary text in groups of four.
 */
package cn.pelnovia.talnelor.java.libs.tools;

import cn.pelnovia.talnelor.java.libs.execption.UndefinedConstructorException;

public final class Bit{
	private Bit(){
		throw new UndefinedConstructorException("undefind constructor");
	}
	
	
	
	
	
	public static void traversalExecute(int bitfile , OnBitCallback oB , int... bits){
		if(oB==null)return;
		for (int i = 0; i < bits.length; i++) {
			if(contains(bitfile, bits[i])){
				oB.onBitCallback(bits[i]);
			}
		}
	}
	
	public interface OnBitCallback{
		public void onBitCallback(int bit);
	}
	
	public static String toString32(int bit){
		return toString(bit, 32);
	}
	
	public static String toString64(int bit){
		return toString(bit, 64);
	}
	
	public static String toString(int bit , int howBit){
		StringBuilder str = new StringBuilder();
		for (int i = 0; i < howBit; i++) {
			if(0!=i&&0==i%4){
				str.append(" - ");
			}
			// Positions from 32 upward repeat the sign bit, so toString64(-1) is all ones and
			// toString64(5) has zeros above bit 31.
			if(i < 32 ? contains(bit, 1<<i) : bit < 0){
				str.append(1);
			}else{
				str.append(0);
			}
		}
		// Digits are appended from bit 0 upward, so reversing puts the highest bit first;
		// toString(5, 8) gives 0000 - 0101.
		return str.reverse().toString();
	}
	
	/**
	 * 添加一条位标记
	 */
	public static int add(int bitfile,int addBit){
		return bitfile | addBit;
	}
	
	/**
	 * 判断是否存在一条位标记
	 */
	public static boolean contains(int bitfile,int contain){
		// Every bit of contain must be set: contains(6, 2) is true, but contains(6, 3) is false.
		return contain == (bitfile & contain);
	}
	
	/**
	 * 移除一条位标记
	 */
	public static int remove(int bitfile ,int removeBit){
		return bitfile & ~removeBit;
	}
}
