/*
 * Injector interface with no methods, installed in the singleton component; SingletonC implements
 * it, and Hilt_BestBudgetApp casts the root component to it.
 */
package com.garnedor.bestbudget;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(value = {SingletonComponent.class})
@OriginatingElement(topLevelClass = BestBudgetApp.class)
@GeneratedEntryPoint
public interface BestBudgetApp_GeneratedInjector {
}
