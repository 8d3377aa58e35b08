/*
 * Declares lookups for EDI-to-PDF settings on the editable DAO base: the entry for one sender
 * address, and all rows of the legacy table.
 */
package com.valdador.plugin.efaktura.dao.editopdf;

import com.valdador.plugin.efaktura.dao.EfakturaEditableDao;
import com.valdador.plugin.efaktura.model.editopdf.EdiToPdf;
import com.valdador.plugin.efaktura.model.editopdf.OldEdiToPdf;

import java.util.List;
import java.util.Optional;

public interface EdiToPdfDao extends EfakturaEditableDao<EdiToPdf, Long> {

    Optional<EdiToPdf> findByFromEmail(String fromEmail);

    List<OldEdiToPdf> findAllOldEdiToPdfs();
}
