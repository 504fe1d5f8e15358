/*
 * Reads every .csv file of the folder given as the fourth argument, in name order, and splits each
 * non-blank line on '|'. A line with exactly FIELD_COUNT fields goes to CheckValidation.validate,
 * and the returned RealisasiEntity is inserted as one row of realisasi. One connection, one
 * prepared statement and one run timestamp serve every file. Unreadable files and lines of the
 * wrong length are logged and skipped, while any SQLException ends the whole run.
 */
package com.evnozo.batch;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.stream.Collectors;

/**
 * Validates every .csv file of a folder and stores each record in table realisasi.
 * args: [0] kode lembaga, [1] kode, [2] versi, [3] the folder of CSV files.
 */
public class CSVFileValidatorExecutor {
    private static final Logger LOG = Logger.getLogger(CSVFileValidatorExecutor.class);
    static final String DB_PROPERTIES = "config/batch.evnozo.db.properties";
    static final int FIELD_COUNT = 55;

    public static void main(String[] args) throws SQLException {
        PropertyConfigurator.configure(System.getProperty("batch.evnozo.log.properties"));
        LOG.info("kode lembaga=" + args[0] + ", kode=" + args[1] + ", versi=" + args[2] + ", folder=" + args[3]);

        // listFiles returns null when the path is not a readable directory, so the run stops
        // before touching the database; an empty folder gives an empty array and inserts nothing.
        File[] files = new File(args[3]).listFiles((dir, name) -> name.endsWith(".csv"));
        if (files == null) {
            LOG.error("Folder not found: " + args[3]);
            return;
        }
        // Sorting by path makes a.csv load before b.csv on every run.
        Arrays.sort(files);

        Properties db = new Properties();
        try (FileInputStream in = new FileInputStream(DB_PROPERTIES)) {
            db.load(in);
        } catch (IOException e) {
            throw new SQLException("Cannot read " + DB_PROPERTIES, e);
        }

        List<Field> columns = Arrays.asList(RealisasiEntity.class.getDeclaredFields());
        columns.forEach(field -> field.setAccessible(true));
        // Column names and placeholders come from the same field list, so the c-th value bound
        // below lands in the c-th named column.
        String sql = "INSERT INTO realisasi (" + columns.stream().map(Field::getName).collect(Collectors.joining(", "))
                + ") VALUES (" + columns.stream().map(c -> "?").collect(Collectors.joining(", ")) + ")";
        // Taken once, so every row of this run carries the same timestamp.
        Date runDate = new Timestamp(System.currentTimeMillis());

        try (Connection connection = DriverManager.getConnection(db.getProperty("url"), db.getProperty("user"),
                db.getProperty("password"));
             PreparedStatement insert = connection.prepareStatement(sql)) {
            for (File file : files) {
                List<String> lines;
                try {
                    lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
                } catch (IOException e) {
                    LOG.error("Cannot read " + file, e);
                    continue;
                }
                for (int i = 0; i < lines.size(); i++) {
                    if (lines.get(i).isBlank()) {
                        continue;
                    }
                    // The limit of -1 keeps trailing empty fields, so "a|b|" gives 3 fields, not
                    // 2; without it a line ending in empty columns would fail the count.
                    String[] fields = lines.get(i).split("\\|", -1);
                    if (fields.length != FIELD_COUNT) {
                        LOG.error(file.getName() + " line " + (i + 1) + ": " + fields.length + " fields, expected "
                                + FIELD_COUNT + "; not stored");
                        continue;
                    }
                    RealisasiEntity entity = CheckValidation.validate(fields, runDate);
                    // The map only feeds the log line below; the statement gets its values through
                    // setObject.
                    Map<String, Object> row = new HashMap<>();
                    for (int c = 0; c < columns.size(); c++) {
                        Object value = read(columns.get(c), entity);
                        row.put(columns.get(c).getName(), value);
                        // JDBC parameter indexes start at 1, hence c + 1.
                        insert.setObject(c + 1, value);
                    }
                    insert.executeUpdate();
                    LOG.info(file.getName() + " line " + (i + 1) + ": no_aplikasi=" + row.get("no_aplikasi")
                            + ", status=" + row.get("status") + (row.get("keterangan_gagal") == null ? ""
                            : ", keterangan_gagal:" + row.get("keterangan_gagal")));
                }
            }
        }
    }

    /**
     * The fields were made accessible in main, and wrapping the checked exception lets main
     * declare only SQLException.
     */
    private static Object read(Field field, RealisasiEntity entity) {
        try {
            return field.get(entity);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
