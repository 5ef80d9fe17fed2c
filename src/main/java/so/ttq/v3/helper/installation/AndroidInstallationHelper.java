/*
 * Contract for returning an installation identifier; FILE_NAME names the in-app copy's file.
 */
package so.ttq.v3.helper.installation;

public interface AndroidInstallationHelper {

    String FILE_NAME = "installation";

    String install();
}
