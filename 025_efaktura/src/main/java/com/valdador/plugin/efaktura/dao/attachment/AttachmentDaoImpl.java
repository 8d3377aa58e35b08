/*
 * Looks up Attachment entities through Hibernate criteria and reads the legacy
 * pm_plusefaktura_atts table with plain JDBC. Both criteria lookups match on the mapped property
 * emailFrom. findByParameters also filters on detection type and value, and wraps its single
 * result in an Optional. findAllOldAttachments checks first that the legacy table exists. It then
 * runs a fixed select on the session's connection and turns each row into an OldAttachment through
 * buildOldAttachment.
 */
package com.valdador.plugin.efaktura.dao.attachment;

import com.plusmpm.database.hibernate.HibernateUtil;
import com.valdador.plugin.efaktura.dao.EfakturaHibernateEditableDao;
import com.valdador.plugin.efaktura.model.attachment.Attachment;
import com.valdador.plugin.efaktura.model.attachment.OldAttachment;
import com.valdador.plugin.efaktura.util.AttachmentDetectionType;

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
public class AttachmentDaoImpl extends EfakturaHibernateEditableDao<Attachment, Long> implements AttachmentDao {

    private static final String OLD_ATTACHMENT_TABLE_NAME = "pm_plusefaktura_atts";
    /**
     * This column order is the contract with buildOldAttachment, which reads positions 1 to 5;
     * reordering the list would put values into the wrong setters.
     */
    private static final String FIND_ALL_OLD_ATTACHMENTS_QUERY =
            "select fromemail, detectiontype, detectionvalue, actiontype, actionvalue from pm_plusefaktura_atts";

    @Override
    public List<Attachment> findAllByFromEmail(String fromEmail) {
        DetachedCriteria criteria = DetachedCriteria.forClass(Attachment.class);
        // Filters on the entity property name emailFrom, not a column name, so renaming the mapped
        // property means changing this string too.
        criteria.add(Restrictions.eq("emailFrom", fromEmail));
        return findByCriteria(criteria);
    }

    @Override
    public Optional<Attachment> findByParameters(String fromEmail,
                                                 String detectionType,
                                                 String detectionValue) {
        DetachedCriteria criteria = DetachedCriteria.forClass(Attachment.class);
        criteria.add(Restrictions.eq("emailFrom", fromEmail));
        // The detection type arrives as a string and is converted with
        // AttachmentDetectionType.getByName, so the comparison uses whatever value that method
        // returns.
        criteria.add(Restrictions.eq("detectionType", AttachmentDetectionType.getByName(detectionType)));
        criteria.add(Restrictions.eq("detectionValue", detectionValue));
        // A null from findOne becomes Optional.empty(), so callers test for presence instead of
        // null.
        return Optional.ofNullable(findOne(criteria));
    }

    @Override
    public List<OldAttachment> findAllOldAttachments() {
        // The existence check keeps a missing legacy table from reaching the query; in that case a
        // new empty list comes back.
        if (doesOldTableExist())
            return getSession().doReturningWork(new ReturningWork<List<OldAttachment>>() {
                @Override
                public List<OldAttachment> execute(Connection connection) throws SQLException {
                    // try-with-resources closes the statement and the result set, but leaves the
                    // connection open because it belongs to the Hibernate session.
                    try (PreparedStatement statement = connection.prepareStatement(FIND_ALL_OLD_ATTACHMENTS_QUERY);
                         ResultSet resultSet = statement.executeQuery()) {
                        List<OldAttachment> oldAttachments = new ArrayList<>();
                        while (resultSet.next()) {
                            OldAttachment oldAttachment = buildOldAttachment(resultSet);
                            oldAttachments.add(oldAttachment);
                        }
                        return oldAttachments;
                    }
                }
            });
        else
            return new ArrayList<>();
    }

    private boolean doesOldTableExist() {
        return HibernateUtil.tableExists(OLD_ATTACHMENT_TABLE_NAME);
    }

    private OldAttachment buildOldAttachment(ResultSet resultSet) throws SQLException {
        OldAttachment oldAttachment = new OldAttachment();
        oldAttachment.setFromEmail(resultSet.getString(1));
        oldAttachment.setDetectionType(resultSet.getString(2));
        oldAttachment.setDetectionValue(resultSet.getString(3));
        oldAttachment.setActionType(resultSet.getString(4));
        oldAttachment.setActionValue(resultSet.getString(5));
        return oldAttachment;
    }

}
