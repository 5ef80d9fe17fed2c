/*
 * Gets an installation identifier through the library's SampleInstalltionSys and caches it in a
 * static field. The library is set up with an internal "install" save path, plus a backup path
 * under the external files directory when one is available.
 */
package so.ttq.v3.app.sys;

import cn.pelnovia.talnelor.java.libs.install.SampleInstalltionSys;

import java.io.File;
import java.util.UUID;

import so.ttq.AppAgentX;

/**
 * {@code InstallationSys} 安装系统
 * <p/>
 * {@link InstallationSys#install()}的唯一性存储系统
 */
public final class InstallationSys{

    /**
     * Set by the first installation() call and reused while it stays set, so the library is asked
     * only once.
     */
    static String mInstallationID;

    // 基于{@link SampleInstalltionSys}的安装标识存储
    private final cn.pelnovia.talnelor.java.libs.install.InstallationSys install;

    private InstallationSys(){
        this.install = new SampleInstalltionSys();

        install.setCreater(new cn.pelnovia.talnelor.java.libs.install.InstallationSys.Creater(){
            @Override
            public String create(){
                // New identifiers are a 32-character hex UUID with its hyphens removed, followed
                // by the current epoch milliseconds.
                return UUID.randomUUID().toString().replace("-", "") + System.currentTimeMillis();
            }
        });
        install.setSavePath(new SampleInstalltionSys.SampleSavePath(
            new File(AppAgentX.getApplication().getFilesDir(), "install")));
        File external = AppAgentX.getApplication().getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable; in that case only
        // the internal path is set up.
        if(external != null) {
            File file1 = new File(external, "install");
            install.addBackupPath(new SampleInstalltionSys.SampleSavePath(file1));
        }
    }

    /**
     * 生成或获取应用唯一标识
     *
     * @return 当前应用的标识
     * @see SampleInstalltionSys
     * @see UUID
     */
    public static String installation(){
        if(null == mInstallationID){
            InstallationSys sys = new InstallationSys();
            mInstallationID = sys.install();
        }
        return mInstallationID;
    }

    final String install(){
        return install.install();
    }

    final void backup(String content){
        install.backup(content);
    }
}
