/*
 * Mutable algorithm parameters X1 to X9 as public fields; each new instance starts from these
 * defaults.
 */
package so.ttq.dybg.algorithm;

/**
 * @Description: 算法参数
 * 
 */
public class ParamX {
	public double X1 = 0.02;
	public double X2 = 32;
	public double X3 = 10;
	public double X4 = 0.3;
	public double X5 = 40;
	public int X6 = 40;
	public int X7 = 60;
	public double X8 = 0.004;
	public double X9 = 0.80;
	
}
