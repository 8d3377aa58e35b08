/*
 * Queries and deletes SeenMail entities keyed by email address and message UID through Hibernate
 * criteria. It also reads the legacy pm_plusefaktura_seenmails table with plain JDBC. Every lookup
 * matches the email exactly, and matches messageUid either against a single value or against a
 * list. deleteAllByEmail loads the matching entities and removes them one by one.
 * findAllOldSeenMails reads the legacy table only when it exists, and maps each row through
 * buildOldSeenMail.
 */
package com.valdador.plugin.efaktura.dao.seenmail;

import com.plusmpm.database.hibernate.HibernateUtil;
import com.valdador.plugin.efaktura.dao.EfakturaHibernateEditableDao;
import com.valdador.plugin.efaktura.model.seenmail.OldSeenMail;
import com.valdador.plugin.efaktura.model.seenmail.SeenMail;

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
public class SeenMailDaoImpl extends EfakturaHibernateEditableDao<SeenMail, Long> implements SeenMailDao {

    private static final String OLD_SEEN_MAIL_TABLE_NAME = "pm_plusefaktura_seenmails";
    private static final String FIND_ALL_OLD_SEEN_MAILS_QUERY =
            "select email, messageuid, dateofread, attachmentmessageid from pm_plusefaktura_seenmails";

    @Override
    public List<SeenMail> findAllByEmailAndMessageUids(String email, List<String> messageUids) {
        DetachedCriteria criteria = DetachedCriteria.forClass(SeenMail.class);
        criteria.add(Restrictions.eq("email", email));
        // Restrictions.in matches any UID in the list, so one query covers a batch of messages for
        // the same address; UIDs with no stored entry simply return nothing.
        criteria.add(Restrictions.in("messageUid", messageUids));
        return findByCriteria(criteria);
    }

    @Override
    public Optional<SeenMail> findByEmailAndMessageUid(String email, String messageUid) {
        DetachedCriteria criteria = DetachedCriteria.forClass(SeenMail.class);
        criteria.add(Restrictions.eq("email", email));
        criteria.add(Restrictions.eq("messageUid", messageUid));
        // Email and UID together select the entry; a null from findOne turns into
        // Optional.empty().
        return Optional.ofNullable(findOne(criteria));
    }

    @Override
    public void deleteAllByEmail(String email) {
        DetachedCriteria criteria = DetachedCriteria.forClass(SeenMail.class);
        criteria.add(Restrictions.eq("email", email));
        // Entities are loaded first and each is passed to delete in turn, so the work is one
        // select followed by a delete call per matching entity, not a bulk statement.
        for (SeenMail seenMail : findByCriteria(criteria)) {
            delete(seenMail);
        }
    }

    @Override
    public List<OldSeenMail> findAllOldSeenMails() {
        // A missing legacy table yields a new empty list instead of a failing query.
        if (doesOldTableExist())
            return getSession().doReturningWork(new ReturningWork<List<OldSeenMail>>() {
                @Override
                public List<OldSeenMail> execute(Connection connection) throws SQLException {
                    // The result set and statement close at the end of this block; the connection
                    // belongs to the session and stays open.
                    try (PreparedStatement statement = connection.prepareStatement(FIND_ALL_OLD_SEEN_MAILS_QUERY);
                         ResultSet resultSet = statement.executeQuery()) {
                        List<OldSeenMail> oldSeenMails = new ArrayList<>();
                        while (resultSet.next()) {
                            OldSeenMail oldSeenMail = buildOldSeenMail(resultSet);
                            oldSeenMails.add(oldSeenMail);
                        }
                        return oldSeenMails;
                    }
                }
            });
        else
            return new ArrayList<>();
    }

    private boolean doesOldTableExist() {
        return HibernateUtil.tableExists(OLD_SEEN_MAIL_TABLE_NAME);
    }

    private OldSeenMail buildOldSeenMail(ResultSet resultSet) throws SQLException {
        OldSeenMail oldSeenMail = new OldSeenMail();
        oldSeenMail.setEmail(resultSet.getString(1));
        oldSeenMail.setMessageUid(resultSet.getString(2));
        // getDate reads dateofread as a java.sql.Date, the JDBC date type; the other three columns
        // are read as strings by their position in the select list.
        oldSeenMail.setDateOfRead(resultSet.getDate(3));
        oldSeenMail.setAttachmentMessageId(resultSet.getString(4));
        return oldSeenMail;
    }

}
