package drafts.com.sun.star.rendering;

import com.sun.star.uno.XInterface;

/**
 * the interface of the Canvas service, as Canvas.create hands it out. It declares no methods of
 * its own.
 */
public interface XCanvas extends XInterface {
}
