// Stand-in for the old Aliyun (Qupai) recorder SDK's obfuscated clip manager (com.aliyun.d.b.a): a() length of the
// recorded parts in ms, b() deletes the last part, c() all parts, d()/e() max/min length, a(int)/b(int) set them.
// The stand-in recorder records no part.
package com.aliyun.d.b;

public class a {
    private int maxDuration;
    private int minDuration;

    public int a() { return 0; }
    public void b() { }
    public void c() { }
    public int d() { return maxDuration; }
    public int e() { return minDuration; }
    public void a(int maxDuration) { this.maxDuration = maxDuration; }
    public void b(int minDuration) { this.minDuration = minDuration; }
}
