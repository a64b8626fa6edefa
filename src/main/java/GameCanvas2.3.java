final class GameCanvas2 extends GameCanvas implements Runnable {
    private int[] pos;
    private int stage = 0;
    private int x = 0;
    private int cust = 0;
    // Owned flags: 0-4 shop items, 5-6 buy3 entries, 7-10 buy4 entries
    private boolean[] bools = {false, false, false, false, false, false, false, false, false, false, false};
    private int[] money = new int[6];

    // Draws the shop pages (stages 0-3), the result screen (4) and the notice screens (5-10)
    private void paintStage() {
        setRgbColor(12808192);
        graphics.fillRect(0, 0, getWidth(), getHeight());

        drawImage("board2", (getWidth() - getImageWidth("board2")) / 2, (getHeight() - getImageHeight("board2")) / 2);
        switch(stage) {
            case 0:
                drawImage("buy1", (getWidth() - getImageWidth("board2")) / 2, (getHeight() - getImageHeight("board2")) / 2);
                for(int i = 0; i < 4; i++) {
                    if(x == i) {
                        drawImage("arr", (getWidth() - getImageWidth("board2")) / 2 + arrowPos[0], (getHeight() - getImageHeight("board2")) / 2 + arrowPos[1] + i * 26);
                    }
                }
                break;
            case 1:
                drawImage("buy2", (getWidth() - getImageWidth("board2")) / 2, (getHeight() - getImageHeight("board2")) / 2);
                drawSignedNumber("no", money[5], (getWidth() - getImageWidth("board2")) / 2 + moneyPos[0], (getHeight() - getImageHeight("board2")) / 2 + moneyPos[1], 1, false, false);
                for(int i = 0; i < 5; i++) {
                    if(x == i) {
                        switch(i) {
                            case 0:
                                drawOutlinedText("Poster", (getWidth() - font.stringWidth("Poster")) / 2, (getHeight() - getImageHeight("board2")) / 2 + titlePos[1], colors[0], 16770048);
                                drawOutlinedText("￥1000", (getWidth() - font.stringWidth("￥1000")) / 2, (getHeight() - getImageHeight("board2")) / 2 + titlePos[1] + font.getHeight(), colors[0], 16770048);
                                drawOutlinedText("The posters enhance", (getWidth() - font.stringWidth("The posters enhance")) / 2, (getHeight() - getImageHeight("board2")) / 2 + descPos[1], colors[0], 16770048);
                                drawOutlinedText("the ambience of the", (getWidth() - font.stringWidth("the ambience of the")) / 2, (getHeight() - getImageHeight("board2")) / 2 + descPos[1] + font.getHeight(), colors[0], 16770048);
                                drawOutlinedText("restaurant, making", (getWidth() - font.stringWidth("restaurant, making")) / 2, (getHeight() - getImageHeight("board2")) / 2 + descPos[1] + (font.getHeight() << 1), colors[0], 16770048);
                                drawOutlinedText("customers relaxed.", (getWidth() - font.stringWidth("customers relaxed.")) / 2, (getHeight() - getImageHeight("board2")) / 2 + descPos[1] + font.getHeight() * 3, colors[0], 16770048);
                                break;
                            case 1:
                                drawOutlinedText("Dining Table", (getWidth() - font.stringWidth("Dining Table")) / 2, (getHeight() - getImageHeight("board2")) / 2 + titlePos[1], colors[0], 16770048);
                                drawOutlinedText("￥1800", (getWidth() - font.stringWidth("￥1800")) / 2, (getHeight() - getImageHeight("board2")) / 2 + titlePos[1] + font.getHeight(), colors[0], 16770048);
                                drawOutlinedText("The dining table ", (getWidth() - font.stringWidth("The dining table")) / 2, (getHeight() - getImageHeight("board2")) / 2 + descPos[1], colors[0], 16770048);
                                drawOutlinedText("enhances the  ", (getWidth() - font.stringWidth("enhances the  ")) / 2, (getHeight() - getImageHeight("board2")) / 2 + descPos[1] + font.getHeight(), colors[0], 16770048);
                                drawOutlinedText("furnishing of the ", (getWidth() - font.stringWidth("furnishing of the ")) / 2, (getHeight() - getImageHeight("board2")) / 2 + descPos[1] + (font.getHeight() << 1), colors[0], 16770048);
                                drawOutlinedText("sushi shop, it allows", (getWidth() - font.stringWidth("sushi shop, it allows")) / 2, (getHeight() - getImageHeight("board2")) / 2 + descPos[1] + font.getHeight() * 3, colors[0], 16770048);
                                drawOutlinedText("higher pricing strategy.", (getWidth() - font.stringWidth("higher pricing strategy.")) / 2, (getHeight() - getImageHeight("board2")) / 2 + descPos[1] + font.getHeight() * 3, colors[0], 16770048);
                                drawOutlinedText("increases sushi's sell", (getWidth() - font.stringWidth("increases sushi's sell")) / 2, (getHeight() - getImageHeight("board2")) / 2 + descPos[1] + (font.getHeight() << 2), colors[0], 16770048);
                                drawOutlinedText("price.", (getWidth() - font.stringWidth("price.")) / 2, (getHeight() - getImageHeight("board2")) / 2 + descPos[1] + (font.getHeight() << 2), colors[0], 16770048);
                                break;
                            case 2:
                                drawOutlinedText("Kitchen Table", (getWidth() - font.stringWidth("Kitchen Table")) / 2, (getHeight() - getImageHeight("board2")) / 2 + titlePos[1], colors[0], 16770048);
                                drawOutlinedText("￥2500", (getWidth() - font.stringWidth("￥2500")) / 2, (getHeight() - getImageHeight("board2")) / 2 + titlePos[1] + font.getHeight(), colors[0], 16770048);
                                drawOutlinedText("The kitchen table can", (getWidth() - font.stringWidth("The kitchen table can")) / 2, (getHeight() - getImageHeight("board2")) / 2 + descPos[1], colors[0], 16770048);
                                drawOutlinedText("store twice amount of", (getWidth() - font.stringWidth("store twice amount of")) / 2, (getHeight() - getImageHeight("board2")) / 2 + descPos[1] + font.getHeight(), colors[0], 16770048);
                                drawOutlinedText("ingredients.", (getWidth() - font.stringWidth("ingredients.")) / 2, (getHeight() - getImageHeight("board2")) / 2 + descPos[1] + (font.getHeight() << 1), colors[0], 16770048);
                                break;
                            case 3:
                                drawOutlinedText("Rice Cooker", (getWidth() - font.stringWidth("Rice Cooker")) / 2, (getHeight() - getImageHeight("board2")) / 2 + titlePos[1], colors[0], 16770048);
                                drawOutlinedText("￥800", (getWidth() - font.stringWidth("￥800")) / 2, (getHeight() - getImageHeight("board2")) / 2 + titlePos[1] + font.getHeight(), colors[0], 16770048);
                                drawOutlinedText("The rice cooker provides", (getWidth() - font.stringWidth("The rice cooker provides")) / 2, (getHeight() - getImageHeight("board2")) / 2 + descPos[1], colors[0], 16770048);
                                drawOutlinedText("enough rice, preveting", (getWidth() - font.stringWidth("enough rice, preveting")) / 2, (getHeight() - getImageHeight("board2")) / 2 + descPos[1] + font.getHeight(), colors[0], 16770048);
                                drawOutlinedText("shortage or wastage.", (getWidth() - font.stringWidth("shortage or wastage.")) / 2, (getHeight() - getImageHeight("board2")) / 2 + descPos[1] + (font.getHeight() << 1), colors[0], 16770048);
                                break;
                            case 4:
                                drawOutlinedText("Refrigerator", (getWidth() - font.stringWidth("Refrigerator")) / 2, (getHeight() - getImageHeight("board2")) / 2 + titlePos[1], colors[0], 16770048);
                                drawOutlinedText("￥5000", (getWidth() - font.stringWidth("￥5000")) / 2, (getHeight() - getImageHeight("board2")) / 2 + titlePos[1] + font.getHeight(), colors[0], 16770048);
                                drawOutlinedText("The refrigerator", (getWidth() - font.stringWidth("The refrigerator")) / 2, (getHeight() - getImageHeight("board2")) / 2 + descPos[1], colors[0], 16770048);
                                drawOutlinedText("provides enough", (getWidth() - font.stringWidth("provides enough")) / 2, (getHeight() - getImageHeight("board2")) / 2 + descPos[1] + font.getHeight(), colors[0], 16770048);
                                drawOutlinedText("ingredients, preventing", (getWidth() - font.stringWidth("ingredients, preventing")) / 2, (getHeight() - getImageHeight("board2")) / 2 + descPos[1] + (font.getHeight() << 1), colors[0], 16770048);
                                drawOutlinedText("shortage or wastage.", (getWidth() - font.stringWidth("shortage or wastage.")) / 2, (getHeight() - getImageHeight("board2")) / 2 + descPos[1] + font.getHeight() * 3, colors[0], 16770048);
                                break;
                            default:
                                break;
                        }

                        if(bools[i]) {
                            drawImage("icon1", (getWidth() - getImageWidth("board2")) / 2 + ownedIconPos[0], (getHeight() - getImageHeight("board2")) / 2 + ownedIconPos[1]);
                        }
                    }
                }
                drawFrame("buy_bt", 0, getHeight() - getFrameHeight("buy_bt"), 1);
                drawFrame("buy_bt", getWidth() - getFrameWidth("buy_bt"), getHeight() - getFrameHeight("buy_bt"), 0);
                break;
            case 2:
                for(int i = 0; i < 2; i++)
                    if(x == i) {
                        drawImage("buy3", (getWidth() - getImageWidth("board2")) / 2, (getHeight() - getImageHeight("board2")) / 2);
                        drawFrame("buy3_w", (getWidth() - getImageWidth("board2")) / 2 + buy3LabelPos[0], (getHeight() - getImageHeight("board2")) / 2 + buy3LabelPos[1], i);
                        if(bools[i + 5]) {
                            drawImage("icon1", (getWidth() - getImageWidth("board2")) / 2 + ownedIconPos[0], (getHeight() - getImageHeight("board2")) / 2 + ownedIconPos[1]);
                        }
                    }

                drawSignedNumber("no", money[5], (getWidth() - getImageWidth("board2")) / 2 + moneyPos[0], (getHeight() - getImageHeight("board2")) / 2 + moneyPos[1], 1, false, false);
                drawFrame("buy_bt", 0, getHeight() - getFrameHeight("buy_bt"), 1);
                drawFrame("buy_bt", getWidth() - getFrameWidth("buy_bt"), getHeight() - getFrameHeight("buy_bt"), 0);
                break;
            case 3:
                for(int i = 0; i < 4; i++)
                    if(x == i) {
                        drawImage("buy3", (getWidth() - getImageWidth("board2")) / 2, (getHeight() - getImageHeight("board2")) / 2);
                        drawFrame("buy4_w1", (getWidth() - getImageWidth("board2")) / 2 + buy4LabelPos[0], (getHeight() - getImageHeight("board2")) / 2 + buy4LabelPos[1], i);
                        switch(i) {
                            case 0:
                                drawOutlinedText("Pleasing the two long-awaiting ", (getWidth() - font.stringWidth("Pleasing the two long-awaiting")) / 2, (getHeight() - getImageHeight("board2")) / 2 + itemDescPos[1], colors[0], 16770048);
                                drawOutlinedText("customers, making them feel good.", (getWidth() - font.stringWidth("customers, making them feel good.")) / 2, (getHeight() - getImageHeight("board2")) / 2 + itemDescPos[1] + font.getHeight(), colors[0], 16770048);
                                break;
                            case 1:
                                drawOutlinedText("Time move slower;effect", (getWidth() - font.stringWidth("Time move slower;effect")) / 2, (getHeight() - getImageHeight("board2")) / 2 + itemDescPos[1], colors[0], 16770048);
                                drawOutlinedText("lasts for 20 seconds.", (getWidth() - font.stringWidth("lasts for 20 seconds")) / 2, (getHeight() - getImageHeight("board2")) / 2 + itemDescPos[1] + font.getHeight(), colors[0], 16770048);
                                break;
                            case 2:
                                drawOutlinedText("Tips will double;effect", (getWidth() - font.stringWidth("Tips will double; effect")) / 2, (getHeight() - getImageHeight("board2")) / 2 + itemDescPos[1], colors[0], 16770048);
                                drawOutlinedText("lasts for 60 seconds.", (getWidth() - font.stringWidth("lasts for 60 seconds.")) / 2, (getHeight() - getImageHeight("board2")) / 2 + itemDescPos[1] + font.getHeight(), colors[0], 16770048);
                                break;
                            case 3:
                                drawOutlinedText("Helper is stocking up;effect", (getWidth() - font.stringWidth("Helper is stocking up;effect")) / 2, (getHeight() - getImageHeight("board2")) / 2 + itemDescPos[1], colors[0], 16770048);
                                drawOutlinedText("lasts for 80 seconds.", (getWidth() - font.stringWidth("lasts for 80 seconds.")) / 2, (getHeight() - getImageHeight("board2")) / 2 + itemDescPos[1] + font.getHeight(), colors[0], 16770048);
                                break;
                            default:
                                break;
                        }
                        if(bools[i + 5 + 2]) {
                            drawImage("icon1", (getWidth() - getImageWidth("board2")) / 2 + ownedIconPos[0], (getHeight() - getImageHeight("board2")) / 2 + ownedIconPos[1]);
                        }
                    }

                drawSignedNumber("no", money[5], (getWidth() - getImageWidth("board2")) / 2 + moneyPos[0], (getHeight() - getImageHeight("board2")) / 2 + moneyPos[1], 1, false, false);
                drawFrame("buy_bt", 0, getHeight() - getFrameHeight("buy_bt"), 1);
                drawFrame("buy_bt", getWidth() - getFrameWidth("buy_bt"), getHeight() - getFrameHeight("buy_bt"), 0);
                break;
            case 4:
                setRgbColor(12808192);
                graphics.fillRect(0, 0, getWidth(), getHeight());
                if(cust == 7) {
                    drawCentered("win1");
                    drawSignedNumber("no", money[5] / 2, (getWidth() - getImageWidth("win1")) / 2 + winMoneyPos[0], (getHeight() - getImageHeight("win1")) / 2 + winMoneyPos[1], 1, false, false);
                }
                drawOutlinedText("Press confirm key.", (getWidth() - font.stringWidth("Press confirm key.")) / 2, getHeight() - font.getHeight(), colors[0], 16777215);
                break;
            case 5:
               { drawCentered("board1");
                drawFrame("ad", (getWidth() - getFrameWidth("ad")) / 2, (getHeight() - getFrameHeight("ad")) / 2, 0);
                drawOutlinedText("Press confirm key.", (getWidth() - font.stringWidth("Press confirm key.")) / 2, getHeight() - font.getHeight(), colors[0], 16777215);
                break;
               }
            case 6:
              {  drawCentered("board1");
                drawFrame("ad", (getWidth() - getFrameWidth("ad")) / 2, (getHeight() - getFrameHeight("ad")) / 2, 1);
                drawOutlinedText("Press confirm key.", (getWidth() - font.stringWidth("Press confirm key.")) / 2, getHeight() - font.getHeight(), colors[0], 16777215);
                break;
              }
            case 7:
               { drawCentered("board1");
                drawOutlinedText("Import more materials,", (getWidth() - font.stringWidth("Import more materials,")) / 2, pos[1] + layoutOffsets[0][1] + (getImageHeight("bg1") - 6 * font.getHeight()) / 2, colors[0], 16777215);
                drawOutlinedText("you can make more", (getWidth() - font.stringWidth("you can make more")) / 2, pos[1] + layoutOffsets[0][1] + (getImageHeight("bg1") - 6 * font.getHeight()) / 2 + font.getHeight(), colors[0], 16777215);
                drawOutlinedText("types of sushi!", (getWidth() - font.stringWidth("types of sushi!")) / 2, pos[1] + layoutOffsets[0][1] + (getImageHeight("bg1") - 6 * font.getHeight()) / 2 + (font.getHeight() << 1), colors[0], 16777215);
                drawOutlinedText("Press confirm key.", (getWidth() - font.stringWidth("Press confirm key.")) / 2, getHeight() - font.getHeight(), colors[0], 16777215);
                break;
               }
            case 8:
               { drawCentered("board1");
                drawOutlinedText("Not enough customers,", (getWidth() - font.stringWidth("Not enough customers,")) / 2, pos[1] + layoutOffsets[0][1] + (getImageHeight("bg1") - 6 * font.getHeight()) / 2, colors[0], 16777215);
                drawOutlinedText("try to advertise!", (getWidth() - font.stringWidth("try to advertise!")) / 2, pos[1] + layoutOffsets[0][1] + (getImageHeight("bg1") - 6 * font.getHeight()) / 2 + font.getHeight(), colors[0], 16777215);
                drawOutlinedText("Press confirm key.", (getWidth() - font.stringWidth("Press confirm key.")) / 2, getHeight() - font.getHeight(), colors[0], 16777215);
                break;
               }
            case 9:
               { drawCentered("board1");
                drawOutlinedText("More customer,", (getWidth() - font.stringWidth("More customer,")) / 2, pos[1] + layoutOffsets[0][1] + (getImageHeight("bg1") - 6 * font.getHeight()) / 2, colors[0], 16777215);
                drawOutlinedText("and some with bad temper!", (getWidth() - font.stringWidth("and some with bad temper!")) / 2, pos[1] + layoutOffsets[0][1] + (getImageHeight("bg1") - 6 * font.getHeight()) / 2 + font.getHeight(), colors[0], 16777215);
                drawOutlinedText("Press confirm key.", (getWidth() - font.stringWidth("Press confirm key.")) / 2, getHeight() - font.getHeight(), colors[0], 16777215);
                break;
               }
            case 10:
               { drawCentered("board1");
                drawOutlinedText("Someone posts your,", (getWidth() - font.stringWidth("Someone posts your,")) / 2, pos[1] + layoutOffsets[0][1] + (getImageHeight("bg1") - 6 * font.getHeight()) / 2, colors[0], 16777215);
                drawOutlinedText("store on blog,", (getWidth() - font.stringWidth("store on blog,")) / 2, pos[1] + layoutOffsets[0][1] + (getImageHeight("bg1") - 6 * font.getHeight()) / 2 + font.getHeight(), colors[0], 16777215);
                drawOutlinedText("more customer!", (getWidth() - font.stringWidth("more customer!")) / 2, pos[1] + layoutOffsets[0][1] + (getImageHeight("bg1") - 6 * font.getHeight()) / 2 + (font.getHeight() << 1), colors[0], 16777215);
                drawOutlinedText("Press confirm key.", (getWidth() - font.stringWidth("Press confirm key.")) / 2, getHeight() - font.getHeight(), colors[0], 16777215);
                break;
               }
            default:
                break;
        }
    }
}
