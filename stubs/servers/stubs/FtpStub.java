// Stands in for the app's picture FTP servers (ftp.data.example, ftp.procession.example, ftp.app-server.example):
// Apache FtpServer on 127.0.0.1 with the three accounts the code names, all with home directory `root`
// (which holds public_ftp/fotos/); serve() points the accounts at another folder for the next logins.
package stubs;

import java.io.File;
import java.util.List;
import org.apache.ftpserver.DataConnectionConfigurationFactory;
import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.FtpException;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.ClearTextPasswordEncryptor;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.ConcurrentLoginPermission;

public class FtpStub {
    /** user, password: main.java, quehacer.java, historiapenas.java. */
    static final String[][] ACCOUNTS = {
        {"FTP_USER", "FTP_PASSWORD"},
        {"ftpuser", "FTP_PASSWORD"},
        {"<ftp-user>", "<ftp-password>"},
    };

    private final FtpServer server;
    private final UserManager users;

    private FtpStub(FtpServer server, UserManager users) {
        this.server = server;
        this.users = users;
    }

    /** Starts the server on 127.0.0.1:port serving `root`; passive ports 40000-40019. */
    public static FtpStub start(int port, File root) throws FtpException {
        PropertiesUserManagerFactory users = new PropertiesUserManagerFactory();
        users.setPasswordEncryptor(new ClearTextPasswordEncryptor());
        UserManager um = users.createUserManager();
        saveAccounts(um, root);

        DataConnectionConfigurationFactory data = new DataConnectionConfigurationFactory();
        data.setPassiveAddress("127.0.0.1");
        data.setPassiveExternalAddress("127.0.0.1");
        data.setPassivePorts("40000-40019");

        ListenerFactory listener = new ListenerFactory();
        listener.setServerAddress("127.0.0.1");
        listener.setPort(port);
        listener.setDataConnectionConfiguration(data.createDataConnectionConfiguration());

        FtpServerFactory factory = new FtpServerFactory();
        factory.setUserManager(um);
        factory.addListener("default", listener.createListener());
        FtpServer server = factory.createServer();
        server.start();
        return new FtpStub(server, um);
    }

    /** Serves `root` to the logins from now on (open sessions keep their folder). */
    public void serve(File root) throws FtpException {
        saveAccounts(users, root);
    }

    private static void saveAccounts(UserManager um, File root) throws FtpException {
        for (String[] a : ACCOUNTS) {
            BaseUser u = new BaseUser();
            u.setName(a[0]);
            u.setPassword(a[1]);
            u.setHomeDirectory(root.getAbsolutePath());
            u.setAuthorities(List.of(new ConcurrentLoginPermission(0, 0)));
            um.save(u);
        }
    }

    public void stop() {
        server.stop();
    }
}
