/*
 * Evaluates arithmetic formula strings with BigDecimal, where $ means subtraction and parentheses
 * group terms. doAnalysis keeps replacing the innermost closed bracket pair with its value from
 * doCalculation, then evaluates the flat text that remains. doCalculation works out * and / before
 * + and $, and hands each two-operand step to performCalculate. When parsing or arithmetic fails,
 * calculate returns 0.00.
 */
package com.belvavik.olinking.utils

import java.math.BigDecimal
import java.util.LinkedList

class FormulaCalculator {
    //公式是否合法
    private var checkFormula = true

    /**
     * des：计算公式
     */
    fun calculate(formula: String): BigDecimal {
        // Returned as it is when doAnalysis throws, for example on an empty operand between two
        // operators.
        var value = BigDecimal("0.00")
        try {
            value = doAnalysis(formula)
        } catch (e: NumberFormatException) {
            println("公式错误：$formula")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (!checkFormula) {
            println("公式错误：$formula")
        }
        return value
    }


    // 保留小数 以及取几位小数
    @JvmOverloads
    fun calculate(formula: String, decimalPlace: Int, roundingMode: Int = BigDecimal.ROUND_HALF_UP): String {
        val calculate = calculate(formula)
        // Example: "10/3" with 2 places divides at scale 20, then rounds half up to "3.33".
        return if (calculate.toDouble() == Double.MAX_VALUE) DEFAULT_VALUE else numberAround(calculate, decimalPlace, roundingMode)
    }

    /**
     * des：分析拆分
     */
    private fun doAnalysis(formula: String): BigDecimal {
        var formulaTemp = formula
        val value = BigDecimal("0.00")
        val queue = LinkedList<Int>()
        checkFormula = true
        while (checkFormula) {
            //存在左右括号才执行计算
            if (formulaTemp.indexOf('(') < 0 && formulaTemp.indexOf(')') < 0) {
                break
            }
            val chars = formulaTemp.toCharArray()
            val lens = chars.size
            //拆开公式
            var i = 0
            var index = 0
            while (i < lens) {
                val c = chars[i]
                if (c == '(') {
                    queue.add(index)
                } else if (c == ')') {
                    //括号不合法
                    if (queue.size <= 0) {
                        println("右括号缺失")
                        checkFormula = false
                        i++
                        index++
                        continue
                    }
                    //取出左括号
                    val leftIndex = queue.last
                    //拿出计算部分进行计算并替换
                    formulaTemp = (formulaTemp.substring(0, leftIndex)
                            //(
                            + doCalculation(formulaTemp.substring(queue.last + 1, index)).toPlainString()
                            //)
                            + formulaTemp.substring(index + 1))
                    // Example: for "2*(3$1)" the ')' closes the '(' at index 2 and the text
                    // becomes "2*2". Clearing the stack lets the rescan start fresh on the shorter
                    // string.
                    queue.clear()
                    //替换后重新扫描公式
                    break
                }
                i++
                index++
            }
            //存在未闭合的左括号
            if (queue.size > 0) {
                // When a '(' is still open after a full scan, the loop ends with checkFormula
                // still true, so the remaining text, brackets included, goes on to doCalculation.
                println("左括号缺失")
                break
            }
        }
        return if (checkFormula) doCalculation(formulaTemp) else value
    }

    /**
     * Expects a single "left<op>right" string and splits it at the first operator found, testing
     * +, $, * and / in that order. A leading minus left by an earlier subtraction stays part of
     * its operand, so "5$-2" gives 7.
     */
    private fun performCalculate(formulaBet: String): String {
        val formula = formulaBet as CharSequence
        return if (formula.contains("+")) {
            BigDecimal(formulaBet.substring(0, formula.indexOf("+")))
                    .add(BigDecimal(formulaBet.substring(formula.indexOf("+") + 1)))
                    .toPlainString()
        } else if (formula.contains("$")) {
            BigDecimal(formulaBet.substring(0, formula.indexOf("$")))
                    .subtract(BigDecimal(formulaBet.substring(formula.indexOf("$") + 1)))
                    .toPlainString()
        } else if (formula.contains("*")) {
            BigDecimal(formulaBet.substring(0, formula.indexOf("*")))
                    .multiply(BigDecimal(formulaBet.substring(formula.indexOf("*") + 1)))
                    .toPlainString()
        } else {
            // Keeps 20 decimal places rounded half up. A zero divisor throws ArithmeticException,
            // which calculate catches.
            BigDecimal(formulaBet.substring(0, formula.indexOf("/")))
                    .divide(BigDecimal(formulaBet.substring(formula.indexOf("/") + 1)), 20, BigDecimal.ROUND_HALF_UP)
                    .toPlainString()
        }
    }

    /**
     * des：将公式拆分列表
     */
    fun doCalculation(formula: String): BigDecimal {
        //所有数字
        val numberList: MutableList<String> = ArrayList()
        //所有符号
        val symbolList: MutableList<String> = ArrayList()
        val chars = formula.toCharArray()
        //截取标识：将数字分开,字符串中移除的由此位置开始
        var start = 0
        val lens = chars.size
        var i = 0
        // Splits at every operator character, so numberList always ends up one entry longer than
        // symbolList. Only the last operand is trimmed, so spaces anywhere else stay in the
        // operands.
        while (i < lens) {
            val c = chars[i]
            //分别读取每个字段
            when (c) {
                '+', '$', '*', '/' -> {
                    //起始位置至当前位置的字符创，即帅选出当前符号之前的操作数
                    val num = formula.substring(start, i)
                    //将符号前的数字加入操作数
                    numberList.add(num)
                    //将当前符号加入符号表
                    symbolList.add(c.toString())
                    //标识符前移一位
                    start = i + 1
                }
            }
            i++
        }
        //剩余的数是最后一位
        numberList.add(formula.substring(start).trim())


        //计算
        //先*和/
        for (j in symbolList.indices) {
            val symbol = symbolList[j][0] // 符号
            when (symbol) {
                '*', '/' -> {
                    // The result goes into the right-hand slot, so chains fold from left to right:
                    // for 2*3*4, slot 1 becomes 6 and then slot 2 becomes 24.
                    numberList[j + 1] = performCalculate(numberList[j] + symbol + numberList[j + 1])
                    //将第j位和第j位的符号置空等待删除
                    numberList[j] = "continue"
                    symbolList[j] = "continue"
                }
                else -> {
                }
            }
        }
        //剔除所有空值
        if (numberList.contains("continue")) {
            // Each marked operand is dropped together with its marked operator, so the lists stay
            // aligned and symbolList[j] again sits between numberList[j] and numberList[j+1].
            val tempList: MutableList<String> = ArrayList()
            for (num in numberList) {
                if (!num.contentEquals("continue")) {
                    tempList.add(num)
                }
            }
            numberList.clear()
            numberList.addAll(tempList)
        }
        if (symbolList.contains("continue")) {
            val tempList = ArrayList<String>()
            for (num in symbolList) {
                if (!num.contentEquals("continue")) {
                    tempList.add(num)
                }
            }
            symbolList.clear()
            symbolList.addAll(tempList)
        }
        //再+和$
        for (j in symbolList.indices) {
            val symbol = symbolList[j][0]
            when (symbol) {
                '+', '$' -> {
                    // Example: for "2+3*4" the first pass leaves [2, 12] and [+], and this pass
                    // stores 14 in the last slot. "10$2$3" gives 8 and then 5.
                    numberList[j + 1] = performCalculate(numberList[j] + symbol + numberList[j + 1])
                    //将第j位和第j位的符号置空等待删除
                    numberList[j] = "continue"
                    symbolList[j] = "continue"
                }
                else -> {
                }
            }
        }
        //获取计算结果
        for (num in numberList) {
            // By now every slot except the last is marked, so this returns the final value.
            if (!num.contentEquals("continue")) {
                return BigDecimal(num)
            }
        }
        return BigDecimal("0.00")
    }

    /**
     * des：四舍五入
     * @param value 被计算的数
     * @param decimalPlace 精度
     * @param roundingMode 舍入模式：（四舍五入，直接舍去，进一法）
     */
    fun numberAround(value: BigDecimal, decimalPlace: Int, roundingMode: Int): String {
        return value.setScale(decimalPlace, roundingMode).toPlainString()
    }

}
