/*
 * Wraps an operation id in a Runnable so that InAppBilling.handleOperations can be run from
 * another thread or queue; any exception it throws is ignored.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.iab;

final class OperationRunner
  implements Runnable
{
  final int operationId;
  
  OperationRunner(int operation)
  {
    operationId = operation;
  }
  
  @Override
  public final void run()
  {
    try
    {
      InAppBilling.handleOperations(operationId);
    }
    catch (Exception e) {}
  }
}
