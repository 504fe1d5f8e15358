/*
 * Validates one split CSV line and builds a RealisasiEntity from it. validate sends each typed
 * column through parse and each coded column through code, and both append a MsgConstants.failed
 * message to one shared StringBuilder when a value fails. The remaining columns are copied as
 * strings. Once every check has run, an empty builder gives status VALID; otherwise the status is
 * TIDAK VALID and the collected messages become keterangan_gagal.
 */
package com.evnozo.batch;

import com.evnozo.util.MsgConstants;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.Date;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Turns the 55 fields of one CSV line, from no_aplikasi to jumlah_tanggungan, into a
 * RealisasiEntity with its validation status and the reasons for each failing field.
 */
public class CheckValidation {

    /**
     * f must hold at least 55 elements, or indexing throws ArrayIndexOutOfBoundsException, and a
     * null in a parsed column throws NullPointerException at isEmpty. Every check runs even after
     * one fails, so a line reports all of its failing fields, not just the first.
     */
    public static RealisasiEntity validate(String[] f, Date createdDate) {
        // Each check appends its failure in column order, so the locals follow that order.
        StringBuilder gagal = new StringBuilder();
        // A coded column is passed on unchanged even when its predicate rejects it, so the entity
        // holds the raw value alongside its failure message.
        String dati2 = code(f[10], Enumuration::dati2, "dati2", gagal);
        Date tgl_lahir = parse(f[16], CheckValidation::date, "tgl_lahir", gagal);
        // Double.valueOf trims surrounding spaces and turns an oversized number into Infinity
        // rather than throwing, so neither case fails the field.
        Double penghasilan_per_bulan = parse(f[22], Double::valueOf, "penghasilan_per_bulan", gagal);
        Date tgl_lahir_pasangan = parse(f[25], CheckValidation::date, "tgl_lahir_pasangan", gagal);
        Date tgl_berdiri = parse(f[28], CheckValidation::date, "tgl_berdiri", gagal);
        Date tgl_akte_terakhir = parse(f[30], CheckValidation::date, "tgl_akte_terakhir", gagal);
        String bidang_usaha_cd = code(f[31], Enumuration::bidangUsaha, "bidang_usaha_cd", gagal);
        // Integer.valueOf rejects spaces and values past the int range, so "12 " or "3000000000"
        // fail the field.
        Integer jangka_waktu = parse(f[32], Integer::valueOf, "jangka_waktu", gagal);
        String jenis_kredit_cd = code(f[33], Enumuration::JenisKredit, "jenis_kredit_cd", gagal);
        Double plafon = parse(f[34], Double::valueOf, "plafon", gagal);
        Double suku_bunga = parse(f[35], Double::valueOf, "suku_bunga", gagal);
        Date tgl_akad = parse(f[37], CheckValidation::date, "tgl_akad", gagal);
        Date tgl_angsuran_1 = parse(f[38], CheckValidation::date, "tgl_angsuran_1", gagal);
        String sektor_ekonomi_cd = code(f[40], Enumuration::SektorEkonomi, "sektor_ekonomi_cd", gagal);
        Double omzet = parse(f[41], Double::valueOf, "omzet", gagal);
        String golongan_debitur_cd = code(f[43], Enumuration::SandiGolonganDebitur, "golongan_debitur_cd", gagal);
        Double penghasilan_per_tahun = parse(f[44], Double::valueOf, "penghasilan_per_tahun", gagal);
        String bentuk_badan_cd = code(f[45], Enumuration::BentukBadanUsaha, "bentuk_badan_cd", gagal);
        Double original_amount = parse(f[47], Double::valueOf, "original_amount", gagal);
        Date tgl_disbursement = parse(f[48], CheckValidation::date, "tgl_disbursement", gagal);
        Integer tenor = parse(f[49], Integer::valueOf, "tenor", gagal);
        String pekerjaan_cd = code(f[51], Enumuration::KodePekerjaan, "pekerjaan_cd", gagal);
        Integer jumlah_tanggungan = parse(f[54], Integer::valueOf, "jumlah_tanggungan", gagal);

        // For example, a rejected dati2 code plus jangka_waktu "12a" leaves gagal as
        // failed("dati2") followed by failed("jangka_waktu"), giving TIDAK VALID with that text.
        boolean valid = gagal.length() == 0;
        // id, created_by, updated_by, updated_date and respon_status are passed as null, and
        // created_date comes from the caller rather than the line.
        return new RealisasiEntity(null, null, null, createdDate, null,
                valid ? "VALID" : "TIDAK VALID", null, valid ? null : gagal.toString(),
                f[0], f[1], f[2], f[3], f[4], f[5], f[6], f[7], f[8], f[9], dati2,
                f[11], f[12], f[13], f[14], f[15], tgl_lahir, f[17], f[18], f[19], f[20], f[21],
                penghasilan_per_bulan, f[23], f[24], tgl_lahir_pasangan, f[26], f[27], tgl_berdiri,
                f[29], tgl_akte_terakhir, bidang_usaha_cd, jangka_waktu, jenis_kredit_cd, plafon,
                suku_bunga, f[36], tgl_akad, tgl_angsuran_1, f[39], sektor_ekonomi_cd, omzet, f[42],
                golongan_debitur_cd, penghasilan_per_tahun, bentuk_badan_cd, f[46], original_amount,
                tgl_disbursement, tenor, f[50], pekerjaan_cd, f[52], f[53], jumlah_tanggungan);
    }

    /**
     * Empty strings get no special case here: they go to the predicate like any other value.
     */
    private static String code(String value, Predicate<String> list, String field, StringBuilder gagal) {
        if (!list.test(value)) {
            gagal.append(MsgConstants.failed(field));
        }
        return value;
    }

    // An empty value is null; a value that does not parse is null and its field fails.
    private static <T> T parse(String value, Function<String, T> parser, String field, StringBuilder gagal) {
        if (value.isEmpty()) {
            return null;
        }
        try {
            return parser.apply(value);
        } catch (NumberFormatException | DateTimeParseException e) {
            // Only these two exception types are caught, so any other exception thrown by a parser
            // leaves validate.
            gagal.append(MsgConstants.failed(field));
            return null;
        }
    }

    // yyyy-MM-dd, strict: "2024-02-30" does not parse.
    private static Date date(String value) {
        return java.sql.Date.valueOf(LocalDate.parse(value));
    }
}
