/*
 * Wraps a native EGL context handle, passed in as a long, in an android.opengl.EGLContext object
 * through reflection, for callers in native code. Creation is tried only below API level 30, and
 * from 30 upward the method returns null. A first pass inspects the class's declared constructors
 * and picks a creation path, and a second pass builds the object. A failure in either pass is
 * logged and leaves the result null.
 */
package com.alivc.rtc.internal;

import android.opengl.EGLContext;
import android.os.Build;

import com.alivc.rtc.util.AlivcLogger;
import com.aliyun.aio.keep.CalledByNative;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

@CalledByNative
public class AliRtcEGLContext {
    final static String TAG="AliRtcEGLContext";
    /**
     * API level from which no creation is attempted, so createEGLContext returns null on such
     * devices.
     */
    private final static int ACCESSIBLE_SDK_VERSION = 30;

    public static EGLContext createEGLContext(long shared_context) {
        EGLContext eglContext = null;
        if (android.os.Build.VERSION.SDK_INT < ACCESSIBLE_SDK_VERSION) {
            // Set only when EGLContext declares no constructors of its own. It switches the second
            // pass from the ReflectiveInvoker path to a direct lookup of a constructor taking a
            // primitive long.
            boolean mUseLong = false;
            Class c = null;
            try {
                c = Class.forName("android.opengl.EGLContext");
                if (c != null) {
                    AlivcLogger.info(TAG,"context_cassz :" + c.toString()+" c:"+c.hashCode());
                    Constructor[] cons = c.getDeclaredConstructors();
                    AlivcLogger.info(TAG,"create func count:" + cons.length);
                    // With zero constructors on EGLContext itself, the superclass constructors are
                    // only logged and made accessible, and the flag then routes creation through
                    // the long constructor below.
                    if (cons.length == 0) {
                        final Class supC = c.getSuperclass();
                        final Constructor[] pcons = supC.getDeclaredConstructors();
                        final Field[] fmds = supC.getDeclaredFields();
                        AlivcLogger.info(TAG,"supert create func count:" + pcons.length + " feilds:" + fmds.length);
                        cons = pcons;
                        mUseLong = true;
                    }
                    for (final Constructor con : cons) {
                        con.setAccessible(true);
                        AlivcLogger.info(TAG,"create func:" + con.toString());
                    }
                } else {
                    AlivcLogger.info(TAG,"context_cassz is null!");
                }
            } catch (Exception e) {
                // If this inspection throws, mUseLong stays false, so creation still goes through
                // the ReflectiveInvoker path.
                AlivcLogger.info(TAG,"get all create  func ex:" + e.getMessage());
            }

            try {
                if (!mUseLong) {
                    eglContext = (EGLContext) ReflectiveInvoker.forClass(EGLContext.class).withArgs(new Object[]{shared_context}).invoke();
                } else {
                    final Constructor longConstructor = c.getDeclaredConstructor(new Class[]{Long.TYPE});
                    longConstructor.setAccessible(true);
                    eglContext = (EGLContext) longConstructor.newInstance(shared_context);
                }
            } catch (Exception e) {
            	// Any failure here leaves eglContext null, and the caller receives that null.
            	AlivcLogger.info(TAG,"EGLContext create use LONG ex:" + e.getMessage());
            }
        }
        return eglContext;
    }
}
