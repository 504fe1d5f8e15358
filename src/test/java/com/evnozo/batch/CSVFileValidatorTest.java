/*
 * Runs the batch end to end against the database named in the executor's properties file, then
 * checks the validation and code-list classes directly. The fields helper builds a line that the
 * tests treat as valid, and read fetches private entity fields by reflection. The store test tags
 * its rows with a prefix built from nanoTime, so it can select and then delete only the rows it
 * wrote.
 */
package com.evnozo.batch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CSVFileValidatorTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A valid line's 55 fields, with the given positions replaced. */
    private static String[] fields(String noAplikasi, Object... replacements) {
        String[] f = new String[CSVFileValidatorExecutor.FIELD_COUNT];
        Arrays.fill(f, "");
        f[0] = noAplikasi;
        f[10] = "0102";
        f[16] = "1980-05-17";
        f[31] = "50000";
        f[33] = "P01";
        f[34] = "100000000";
        f[40] = "11110";
        f[43] = "S14";
        f[45] = "1";
        f[49] = "24";
        f[51] = "001";
        // Replacements are index/value pairs, e.g. (10, "102", 16, "1980-02-30") overwrites f[10]
        // and f[16]; an odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < replacements.length; i += 2) {
            f[(Integer) replacements[i]] = (String) replacements[i + 1];
        }
        return f;
    }

    private static Object read(RealisasiEntity entity, String name) throws Exception {
        Field field = RealisasiEntity.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(entity);
    }

    @Test
    public void storesEachValidatedLineOfTheFolder() throws Exception {
        // The nanoTime suffix keeps this run's no_aplikasi values apart from rows already in the
        // table.
        String run = "T" + System.nanoTime();
        Files.writeString(folder.getRoot().toPath().resolve("realisasi.csv"),
                String.join("|", fields(run + "-1")) + "\n"
                        + String.join("|", fields(run + "-2", 10, "102", 16, "1980-02-30")) + "\n\n"
                        + run + "-3|too|short\n");
        // main configures log4j from this property before it does anything else.
        System.setProperty("batch.evnozo.log.properties", "config/batch.evnozo.log.properties");

        CSVFileValidatorExecutor.main(new String[] {"L000001", "36CL014", "v0.01", folder.getRoot().getPath()});

        Properties db = new Properties();
        try (FileInputStream in = new FileInputStream(CSVFileValidatorExecutor.DB_PROPERTIES)) {
            db.load(in);
        }
        Map<String, String[]> rows = new HashMap<>();
        try (Connection connection = DriverManager.getConnection(db.getProperty("url"), db.getProperty("user"),
                db.getProperty("password"));
             PreparedStatement select = connection.prepareStatement(
                     "SELECT no_aplikasi, status, keterangan_gagal FROM realisasi WHERE no_aplikasi LIKE ?")) {
            select.setString(1, run + "-%");
            ResultSet rs = select.executeQuery();
            while (rs.next()) {
                rows.put(rs.getString(1), new String[] {rs.getString(2), rs.getString(3)});
            }
            // the run's rows are left out of the project's database
            PreparedStatement delete = connection.prepareStatement("DELETE FROM realisasi WHERE no_aplikasi LIKE ?");
            delete.setString(1, run + "-%");
            delete.executeUpdate();
        }
        assertEquals(2, rows.size());
        assertEquals("VALID", rows.get(run + "-1")[0]);
        assertNull(rows.get(run + "-1")[1]);
        assertEquals("TIDAK VALID", rows.get(run + "-2")[0]);
        // Each failure is appended as a newline, a space, a tab, '#', the column name and " TIDAK
        // VALID", in the order the fields are checked.
        assertEquals("\n \t#dati2 TIDAK VALID\n \t#tgl_lahir TIDAK VALID", rows.get(run + "-2")[1]);
    }

    @Test
    public void codeListsMatchExactly() {
        // Codes must match exactly: leading zeros, spaces and letter case all count, and null is
        // rejected rather than throwing.
        assertTrue(Enumuration.dati2("0102"));
        assertFalse(Enumuration.dati2("102"));
        assertFalse(Enumuration.dati2(" 0102"));
        assertTrue(Enumuration.BentukBadanUsaha("1"));
        assertFalse(Enumuration.BentukBadanUsaha("01"));
        assertTrue(Enumuration.KodePekerjaan("001"));
        assertFalse(Enumuration.KodePekerjaan("1"));
        assertFalse(Enumuration.JenisKredit("p01"));
        assertFalse(Enumuration.SandiGolonganDebitur("S24Bl"));
        assertFalse(Enumuration.SektorEkonomi("9000"));
        assertFalse(Enumuration.bidangUsaha(null));
        assertFalse(Enumuration.SandiJabatanBI(null));
    }

    @Test
    public void emptyValuesAreNullAndUnparsableValuesFail() throws Exception {
        Date runDate = new Date();
        // Empty tgl_lahir and plafon should become null without failing, while an unparsable tenor
        // ("24x"), an impossible tgl_akad ("2024-02-30") and an empty pekerjaan_cd should become
        // null or fail, each adding one message.
        RealisasiEntity entity = CheckValidation.validate(
                fields("A", 16, "", 34, "", 49, "24x", 37, "2024-02-30", 51, ""), runDate);

        assertNull(read(entity, "tgl_lahir"));
        assertNull(read(entity, "plafon"));
        assertNull(read(entity, "tenor"));
        assertNull(read(entity, "tgl_akad"));
        // created_date is the run date passed in, not a time taken inside validate.
        assertEquals(runDate, read(entity, "created_date"));
        assertEquals("TIDAK VALID", read(entity, "status"));
        assertEquals("\n \t#tgl_akad TIDAK VALID\n \t#tenor TIDAK VALID\n \t#pekerjaan_cd TIDAK VALID",
                read(entity, "keterangan_gagal"));
    }
}
