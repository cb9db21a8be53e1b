/*
 * Declares the inject method that SingletonC takes on to inject an AppKanape.
 */
package ir.cyverio.kanape;

public interface AppKanape_GeneratedInjector {
  void injectAppKanape(AppKanape appKanape);
}
