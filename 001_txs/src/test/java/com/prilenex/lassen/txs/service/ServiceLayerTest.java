/*
 * Integration tests that start one Spring context from three XML files per class and drive the
 * map, role, lookup, user and sign-in services through it. Transformations are built from the
 * FreeMind sample in DesktopTransformationTest. Because runs finish asynchronously, awaitEnd polls
 * checkProgress until a run ends. One test builds its own MapManagerImpl around a proxy DAO
 * instead of using the context, and each test gets a fresh temporary folder for its files.
 */
package com.prilenex.lassen.txs.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.prilenex.lassen.txs.dao.TransformationDao;
import com.prilenex.lassen.txs.model.DocumentExportOption;
import com.prilenex.lassen.txs.model.FileType;
import com.prilenex.lassen.txs.model.LabelValue;
import com.prilenex.lassen.txs.model.LwsInputData;
import com.prilenex.lassen.txs.model.Role;
import com.prilenex.lassen.txs.model.Transformation;
import com.prilenex.lassen.txs.model.User;
import com.prilenex.lassen.txs.service.desktop.DesktopTransformationTest;
import com.prilenex.lassen.txs.service.impl.AuthenticationProviderImpl;
import com.prilenex.lassen.txs.service.impl.MapManagerImpl;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

import org.acegisecurity.Authentication;
import org.acegisecurity.BadCredentialsException;
import org.acegisecurity.providers.UsernamePasswordAuthenticationToken;
import org.acegisecurity.userdetails.UsernameNotFoundException;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.dao.DataAccessResourceFailureException;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * The service calls on the context that DesktopTransformation loads.
 */
public class ServiceLayerTest {

    /**
     * All tests share this context; it is opened once in start and closed in stop, so beans and
     * stored data carry over between test methods.
     */
    static ClassPathXmlApplicationContext context;

    /**
     * A new folder for each test; freemindToMap points every transformation's file path at its
     * root, so the outputs land there.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void start() {
        // The resource, service and DAO definitions load together, so a bean missing from any of
        // the three fails every test in the class.
        context = new ClassPathXmlApplicationContext("applicationContext-resources.xml",
            "applicationContext-service.xml", "applicationContext-dao.xml");
    }

    @AfterClass
    public static void stop() {
        context.close();
    }

    /** The queued run is carried out by the scheduler's job. */
    @Test
    public void scheduledRunEndsSuccessWithOutput() throws Exception {
        MapManager maps = context.getBean(MapManager.class);
        Transformation t = freemindToMap("queued.mm");
        DocumentExportOption options = new DocumentExportOption();
        options.setTargetFileName("queued-result");

        Transformation queued = maps.transformMap(t, options);
        // transformMap only queues the run, so the status returned at once is still INITIALIZED.
        assertEquals(Transformation.INITIALIZED, queued.getStatus());

        // The token identifies this run to checkProgress while awaitEnd waits for it to reach
        // SUCCESS or FAILED.
        Transformation done = awaitEnd(maps, t.getTokenString());
        assertEquals(Transformation.SUCCESS, done.getStatus());
        assertNotNull(done.getOutputData());
        // The target file name in the options sets both the recorded target name and the written
        // file, queued-result.mmap in the test folder.
        assertEquals("queued-result", done.getOptions().getTargetName());
        assertTrue(new File(folder.getRoot(), "queued-result.mmap").isFile());
    }

    /** The source is fetched from the workspace and the result is stored back there. */
    @Test
    public void workspaceRunStoresResultInWorkspace() throws Exception {
        File workspace = new File(folder.newFolder("lws"), "acct/ws");
        workspace.mkdirs();
        Files.write(new File(workspace, "plan.mm").toPath(),
            DesktopTransformationTest.FREEMIND.getBytes(StandardCharsets.UTF_8));
        // lws.root is set two levels above the workspace folder, at lws, so the hyperlink path
        // acct/ws/plan.mm resolves to the file written just above.
        System.setProperty("lws.root", workspace.getParentFile().getParent());

        Transformation done = runInWorkspace("lws://server/acct/ws/plan.mm");
        assertEquals(Transformation.SUCCESS, done.getStatus());
        // runInWorkspace starts with a null source file name, so the plan.mm seen here was taken
        // from the hyperlink.
        assertEquals("plan.mm", done.getSourceFileName());
        // The result is written beside the source as plan.mmap, and its document XML must contain
        // the sample's Grandchild topic.
        assertTrue(DesktopTransformationTest.documentXml(new File(workspace, "plan.mmap")).contains("Grandchild"));

        // A hyperlink to a file that does not exist ends the run as FAILED; no exception reaches
        // the caller.
        assertEquals(Transformation.FAILED, runInWorkspace("lws://server/acct/ws/missing.mm").getStatus());
    }

    /** A failed save reaches the caller instead of handing back the unsaved record. */
    @Test
    public void saveErrorReachesCaller() {
        MapManagerImpl maps = new MapManagerImpl();
        // Every method of this proxy DAO throws DataAccessResourceFailureException, so any attempt
        // to save fails.
        maps.setTransformationDao((TransformationDao) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class[] { TransformationDao.class }, (proxy, method, args) -> {
                throw new DataAccessResourceFailureException("database down");
            }));
        try {
            maps.save(freemindToMap("unsaved.mm"));
            // Reaching this line means save returned normally after the DAO threw; the catch
            // accepts only that one exception type.
            fail("save error hidden");
        } catch (DataAccessResourceFailureException expected) {
        }
    }

    /** Users, roles and the role lookup list. */
    @Test
    public void usersAndRolesRoundTrip() throws Exception {
        RoleManager roles = context.getBean(RoleManager.class);
        roles.saveRole(new Role("ROLE_EDITOR"));
        assertEquals("ROLE_EDITOR", roles.getRole("ROLE_EDITOR").getName());
        // Once any entry has the new role's name as both its label and its value, listed stays
        // true.
        boolean listed = false;
        for (LabelValue lv : context.getBean(LookupManager.class).getAllRoles()) {
            listed |= "ROLE_EDITOR".equals(lv.getLabel()) && "ROLE_EDITOR".equals(lv.getValue());
        }
        assertTrue(listed);

        UserManager users = context.getBean(UserManager.class);
        User ada = users.saveUser(user("ada"));
        try {
            // The second save with the same username must raise UserExistsException, the way
            // UserManagerImpl.saveUser turns an integrity violation into one.
            users.saveUser(user("ada"));
            fail("username taken");
        } catch (UserExistsException expected) {
        }
        // Lookup by username and lookup by the id as a string must reach the same stored user.
        assertEquals(ada.getId(), users.getUserByUsername("ada").getId());
        assertEquals("ada", users.getUser(ada.getId().toString()).getUsername());
        users.removeUser(ada.getId().toString());
        try {
            // After removal, a lookup by username must throw UsernameNotFoundException rather than
            // return null.
            users.getUserByUsername("ada");
            fail("removed");
        } catch (UsernameNotFoundException expected) {
        }

        roles.removeRole("ROLE_EDITOR");
        // A removed role reads back as null, not as an exception.
        assertEquals(null, roles.getRole("ROLE_EDITOR"));
    }

    /** The sign-in service decides; an accepted user is stored with the encoded password. */
    @Test
    public void signInAcceptsGoodPasswordAndRefusesWrongOne() throws Exception {
        File accounts = folder.newFile("accounts.properties");
        Files.write(accounts.toPath(), ("bea@example.com=s3cret\nbea@example.com.displayName=Bea Ann Smith\n")
            .getBytes(StandardCharsets.UTF_8));
        // The file gives a password under the email key and a display name under
        // email.displayName; gc.accounts points the sign-in service at it.
        System.setProperty("gc.accounts", accounts.getPath());
        AuthenticationProviderImpl provider = context.getBean(AuthenticationProviderImpl.class);

        Authentication auth = provider.authenticate(new UsernamePasswordAuthenticationToken("bea@example.com", "s3cret"));
        // An accepted sign-in carries ROLE_USER as its first authority.
        assertEquals("ROLE_USER", auth.getAuthorities()[0].getAuthority());
        User stored = context.getBean(UserManager.class).getUserByUsername("bea@example.com");
        // The stored last name is Ann Smith, which is the display name without its first word.
        assertEquals("Ann Smith", stored.getLastName());
        // The stored password is the encoder's output for s3cret salted with the username, not the
        // plain text.
        assertEquals(provider.getPasswordEncoder().encodePassword("s3cret", "bea@example.com"), stored.getPassword());
        try {
            // A wrong password for a known account must give BadCredentialsException.
            provider.authenticate(new UsernamePasswordAuthenticationToken("bea@example.com", "wrong"));
            fail("wrong password");
        } catch (BadCredentialsException expected) {
        }
    }

    Transformation runInWorkspace(String hyperlink) throws Exception {
        Transformation t = freemindToMap(null);
        // Clearing the inline input means the source can only come from the workspace hyperlink,
        // which travels in LwsInputData together with the session id.
        t.setInputData(null);
        LwsInputData input = new LwsInputData();
        input.setSessionId("session");
        input.setSourceHyperlink(hyperlink);
        t.setLwsInputData(input);
        context.getBean(MapManager.class).lwsTransformMap(t, new DocumentExportOption());
        return awaitEnd(context.getBean(MapManager.class), t.getTokenString());
    }

    /**
     * Builds an unsaved FreeMind-to-map transformation with a random token so that runs don't
     * collide and writes into this test's folder; name may be null.
     */
    Transformation freemindToMap(String name) {
        Transformation t = new Transformation();
        t.setTokenString(UUID.randomUUID().toString());
        t.setSourceFileName(name);
        t.setSourceContentType(FileType.FREEMIND_TYPE);
        t.setTargetContentType(FileType.MAP_TYPE);
        t.setFilePath(folder.getRoot().getPath());
        t.setInputData(DesktopTransformationTest.FREEMIND.getBytes(StandardCharsets.UTF_8));
        return t;
    }

    /**
     * Polls every 100 ms for at most 300 tries, about 30 seconds, and returns the first record
     * whose status is SUCCESS or FAILED; a null record counts as still running.
     */
    static Transformation awaitEnd(MapManager maps, String token) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            Transformation t = maps.checkProgress(token);
            if (t != null && (Transformation.SUCCESS.equals(t.getStatus()) || Transformation.FAILED.equals(t.getStatus()))) {
                return t;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("transformation " + token + " did not end");
    }

    /**
     * Each user is enabled and has the same password, so users differ only by username.
     */
    static User user(String name) {
        User u = new User();
        u.setUsername(name);
        u.setPassword("pw");
        u.setEnabled(true);
        return u;
    }
}
