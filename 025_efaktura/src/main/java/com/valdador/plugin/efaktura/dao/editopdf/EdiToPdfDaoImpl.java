/*
 * Finds EdiToPdf entities by sender through Hibernate criteria and reads the legacy
 * pm_plusefaktura_editopdf table with plain JDBC. findAllOldEdiToPdfs checks that the table exists
 * before it runs its fixed select on the session's connection. It maps each row through
 * buildOldEdiToPdf, and it returns an empty list when the table is absent.
 */
package com.valdador.plugin.efaktura.dao.editopdf;

import com.plusmpm.database.hibernate.HibernateUtil;
import com.valdador.plugin.efaktura.dao.EfakturaHibernateEditableDao;
import com.valdador.plugin.efaktura.model.editopdf.EdiToPdf;
import com.valdador.plugin.efaktura.model.editopdf.OldEdiToPdf;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;
import org.hibernate.jdbc.ReturningWork;
import org.springframework.stereotype.Repository;

@Repository
public class EdiToPdfDaoImpl extends EfakturaHibernateEditableDao<EdiToPdf, Long> implements EdiToPdfDao {

    private static final String OLD_EDI_TO_PDF_TABLE_NAME = "pm_plusefaktura_editopdf";
    private static final String FIND_ALL_OLD_EDI_TO_PDFS_QUERY =
            "select fromemail, editype, templatepath, docxtopdfconvertertype, filename from pm_plusefaktura_editopdf";

    @Override
    public Optional<EdiToPdf> findByFromEmail(String fromEmail) {
        DetachedCriteria criteria = DetachedCriteria.forClass(EdiToPdf.class);
        criteria.add(Restrictions.eq("emailFrom", fromEmail));
        // Matches the sender on the mapped property emailFrom; a null result from findOne becomes
        // Optional.empty().
        return Optional.ofNullable(findOne(criteria));
    }

    @Override
    public List<OldEdiToPdf> findAllOldEdiToPdfs() {
        if (doesOldTableExist())
            return getSession().doReturningWork(new ReturningWork<List<OldEdiToPdf>>() {
                @Override
                public List<OldEdiToPdf> execute(Connection connection) throws SQLException {
                    // The statement and result set are closed by try-with-resources, while the
                    // connection stays under the session's control.
                    try (PreparedStatement statement = connection.prepareStatement(FIND_ALL_OLD_EDI_TO_PDFS_QUERY);
                         ResultSet resultSet = statement.executeQuery()) {
                        List<OldEdiToPdf> oldEdiToPdfs = new ArrayList<>();
                        while (resultSet.next()) {
                            OldEdiToPdf oldEdiToPdf = buildOldEdiToPdf(resultSet);
                            oldEdiToPdfs.add(oldEdiToPdf);
                        }
                        return oldEdiToPdfs;
                    }
                }
            });
        else
            return new ArrayList<>();
    }

    private boolean doesOldTableExist() {
        return HibernateUtil.tableExists(OLD_EDI_TO_PDF_TABLE_NAME);
    }

    private OldEdiToPdf buildOldEdiToPdf(ResultSet resultSet) throws SQLException {
        OldEdiToPdf oldEdiToPdf = new OldEdiToPdf();
        // Positions follow the select list: fromemail, editype, templatepath,
        // docxtopdfconvertertype, filename. Every value is read as a string, including the
        // converter type.
        oldEdiToPdf.setFromEmail(resultSet.getString(1));
        oldEdiToPdf.setEdiType(resultSet.getString(2));
        oldEdiToPdf.setTemplatePath(resultSet.getString(3));
        oldEdiToPdf.setDocxToPdfConverterType(resultSet.getString(4));
        oldEdiToPdf.setFileName(resultSet.getString(5));
        return oldEdiToPdf;
    }

}
